/*
 * Supplies CrateActivity, through setUpCrate, with the Survivor crate's title prefix, its menu
 * drawable, the file and key of its crate number, and its 26 item rows. Unlike Raider and Triumph,
 * it does not set the weapon flag. The listed rates add up to 100%: 3 × 0.01 + 0.03 + 2 × 0.05 + 2
 * × 0.06 + 2 × 0.26 + 2 × 0.40 + 2 × 1.20 + 2.50 + 3 × 4.50 + 2 × 5.00 + 4 × 10.00 + 2 × 15.00.
 */
package com.elvetia.pubgcasesimulator;

/**
 * Screen for opening Survivor crates, with the rules of CrateActivity. The table follows
 * SurvivorItems; each count is stored where ClothesInventoryActivity reads it.
 */
public class Survivor extends CrateActivity {

    @Override
    protected void setUpCrate() {
        crateTitle = "SURVIVOR CRATE #";
        crateDrawable = R.drawable.menu_survivor_crate;
        crateCounterFile = "SurvivorCounter";
        // The crate number has its own file and key, apart from those of Militia, Raider, Triumph
        // and Wanderer, so each crate keeps its own number.
        crateCounterKey = "survivorCounter";
        // Name, listed drop rate, image and preference file of the count, in ascending rate order
        addItem("Mini-skirt (Purple)", "0.01%", R.drawable.icard1, "S14");
        // The count files S1 to S26 each occur once, so every row has its own count. Padded Jacket
        // (Camo) also appears in Wanderer under C17, and the two counts stay apart.
        addItem("Trench Coat (Black)", "0.01%", R.drawable.icard2, "S20");
        addItem("Trench Coat (Red)", "0.01%", R.drawable.icard3, "S23");
        // The \n splits the name over two lines wherever it is shown.
        addItem("Female Tuxedo Jacket\n(Purple)", "0.03%", R.drawable.icard4, "S26");
        addItem("Trench Coat (Gray)", "0.05%", R.drawable.icard5, "S22");
        addItem("Trench Coat (Camel)", "0.05%", R.drawable.icard6, "S21");
        addItem("Slacks (Purple)", "0.06%", R.drawable.icard7, "S19");
        addItem("Padded Jacket (Camo)", "0.06%", R.drawable.icard8, "S16");
        addItem("Checked Shirt (Red)", "0.26%", R.drawable.icard9, "S4");
        addItem("Checked Shirt (White)", "0.26%", R.drawable.icard10, "S5");
        addItem("Shirt (White)", "0.40%", R.drawable.icard11, "S18");
        addItem("Padded Jacket (Beige)", "0.40%", R.drawable.icard12, "S15");
        addItem("Padded Jacket (Khaki)", "1.20%", R.drawable.icard13, "S17");
        addItem("Matched Shirt (Gray)", "1.20%", R.drawable.icard14, "S13");
        addItem("Fingerless Gloves (Tan)", "2.50%", R.drawable.icard15, "S11");
        addItem("Fingerless Gloves (Camo)", "4.50%", R.drawable.icard16, "S10");
        addItem("Vintage Baseball Cap (Black)", "4.50%", R.drawable.icard17, "S24");
        addItem("Beanie", "4.50%", R.drawable.icard18, "S2");
        addItem("Boots (Gray)", "5.00%", R.drawable.icard19, "S12");
        addItem("Brown Hi-top Trainers", "5.00%", R.drawable.icard20, "S3");
        addItem("Baseball Cap", "10.00%", R.drawable.icard21, "S1");
        addItem("Vintage Baseball Cap (White)", "10.00%", R.drawable.icard22, "S25");
        addItem("Combat Pants (White)", "10.00%", R.drawable.icard23, "S9");
        addItem("Combat Pants (Blue)", "10.00%", R.drawable.icard24, "S7");
        addItem("Combat Pants (Camo)", "15.00%", R.drawable.icard25, "S8");
        addItem("Combat Pants (Black)", "15.00%", R.drawable.icard26, "S6");
    }
}
