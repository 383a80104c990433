/*
 * Supplies CrateActivity, through setUpCrate, with the Wanderer crate's title prefix, its menu
 * drawable, the file and key of its crate number, and its 26 item rows, without the weapon flag.
 * The listed rates add up to 100% with the same spread as Survivor's. That is three at 0.01%, one
 * at 0.03%, pairs at 0.05%, 0.06%, 0.26%, 0.40% and 1.20%, one at 2.50%, three at 4.50%, two at
 * 5.00%, four at 10.00% and two at 15.00%.
 */
package com.elvetia.pubgcasesimulator;

/**
 * Screen for opening Wanderer crates, with the rules of CrateActivity. The table follows
 * WandererItems; each count is stored where ClothesInventoryActivity reads it.
 */
public class Wanderer extends CrateActivity {

    @Override
    protected void setUpCrate() {
        crateTitle = "WANDERER CRATE #";
        crateDrawable = R.drawable.menu_wanderer_crate;
        crateCounterFile = "WandererCounter";
        // CrateOpeningTest expects a fresh screen to show "WANDERER CRATE #1", and "#2" after one
        // receive.
        crateCounterKey = "wandererCounter";
        // Name, listed drop rate, image and preference file of the count, in ascending rate order
        addItem("Pleated Mini-skirt\n(Blue)", "0.01%", R.drawable.iset1, "C18");
        // The count files C1 to C26 each occur once. CrateOpeningTest sums files C1 to C26, each
        // under the key "c" plus its number, and expects 1 after one open.
        addItem("Protective Glasses", "0.01%", R.drawable.iset2, "C19");
        addItem("Hotpants (Blue)", "0.01%", R.drawable.iset3, "C12");
        addItem("Mandarin Jacket\n(Blue)", "0.03%", R.drawable.iset4, "C16");
        addItem("School Shirt (Open)", "0.05%", R.drawable.iset5, "C20");
        addItem("Ballistic Mask", "0.05%", R.drawable.iset6, "C1");
        addItem("School Shoes", "0.06%", R.drawable.iset7, "C21");
        addItem("Slacks (Blue)", "0.06%", R.drawable.iset8, "C22");
        addItem("Padded Jacket (Camo)", "0.26%", R.drawable.iset9, "C17");
        addItem("Floral Shirt", "0.26%", R.drawable.iset10, "C9");
        addItem("Glasses (Punk)", "0.40%", R.drawable.iset11, "C11");
        addItem("Boots (Punk)", "0.40%", R.drawable.iset12, "C4");
        addItem("Blue Hi-top Trainers", "1.20%", R.drawable.iset13, "C3");
        addItem("Gas Mask (Full)", "1.20%", R.drawable.iset14, "C10");
        addItem("Bloody Combat Pants", "2.50%", R.drawable.iset15, "C2");
        addItem("Cargo Pants (Khaki)", "4.50%", R.drawable.iset16, "C7");
        addItem("Cargo Pants (Beige)", "4.50%", R.drawable.iset17, "C5");
        addItem("Cargo Pants (Blue)", "4.50%", R.drawable.iset18, "C6");
        addItem("Dirty Tank-top (White)", "5.00%", R.drawable.iset19, "C8");
        addItem("Tank-top (Charcoal)", "5.00%", R.drawable.iset20, "C25");
        addItem("Long-sleeved T-shirt\n(Black)", "10.00%", R.drawable.iset21, "C14");
        addItem("Long-sleeved T-shirt\n(Light Blue)", "10.00%", R.drawable.iset22, "C15");
        addItem("Long Sleeved T-shirt\n(Striped)", "10.00%", R.drawable.iset23, "C13");
        addItem("T-shirt (Red)", "10.00%", R.drawable.iset24, "C23");
        addItem("T-shirt (Striped)", "15.00%", R.drawable.iset25, "C24");
        addItem("Working Boots", "15.00%", R.drawable.iset26, "C26");
    }
}
