package com.elvetia.pubgcasesimulator;

/**
 * Screen for opening Fever crates, with the rules of CrateActivity. The table follows
 * FeverItems; each count is stored where ClothesInventoryActivity reads it.
 */
public class Fever extends CrateActivity {

    @Override
    protected void setUpCrate() {
        crateTitle = "FEVER CRATE #";
        crateDrawable = R.drawable.menu_fever_crate;
        crateCounterFile = "FeverCounter";
        crateCounterKey = "feverCounter";
        // Name, listed drop rate, image and preference file of the count, in ascending rate order
        addItem("Zest Checkered Skirt", "0.16%", R.drawable.ifev1, "F12");
        addItem("Cropped Corset", "0.32%", R.drawable.ifev2, "F4");
        addItem("Zest Denim Jacket", "0.32%", R.drawable.ifev3, "F13");
        addItem("Zest Retro Jacket", "0.60%", R.drawable.ifev4, "F15");
        addItem("Floral Retro Jacket", "1.30%", R.drawable.ifev5, "F6");
        addItem("Zest Silk Scarf", "1.30%", R.drawable.ifev6, "F16");
        addItem("Zest Bootcut Pants", "2.50%", R.drawable.ifev7, "F11");
        addItem("Denim Bootcut Pants", "4.50%", R.drawable.ifev8, "F5");
        addItem("Zest Loafers with socks", "4.50%", R.drawable.ifev9, "F14");
        addItem("Zest Sunglasses", "4.50%", R.drawable.ifev10, "F17");
        addItem("Combat Pants (Coral)", "5.00%", R.drawable.ifev11, "F3");
        addItem("Retro Polo Shirt", "5.00%", R.drawable.ifev12, "F9");
        addItem("Hi-top Canvas Sneakers", "10.00%", R.drawable.ifev13, "F7");
        addItem("Checkered Shirt (Coral)", "10.00%", R.drawable.ifev14, "F1");
        addItem("Combat Gloves (Khaki)", "10.00%", R.drawable.ifev15, "F2");
        addItem("Mesh Polo Shirt", "10.00%", R.drawable.ifev16, "F8");
        addItem("School Shoes (Beige)", "15.00%", R.drawable.ifev17, "F10");
        addItem("Zest Turtleneck (White)", "15.00%", R.drawable.ifev18, "F18");
    }
}
