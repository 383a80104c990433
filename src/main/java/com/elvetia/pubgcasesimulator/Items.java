package com.elvetia.pubgcasesimulator;

/**
 * One row of an item list or an inventory: a drawable and two texts. Item lists pass (image,
 * name, drop rate); inventories pass (image, "x N" or "ITEMS:", label). A drawable of 0 shows no
 * image.
 */
public class Items {

    private int image;
    private String text;
    private String subText;

    public Items(int image, String text, String subText) {
        this.image = image;
        this.text = text;
        this.subText = subText;
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }
}
