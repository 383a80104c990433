package com.elvetia.pubgcasesimulator;

/**
 * Screen for opening Gamescom crates, with the rules of CrateActivity. The table follows
 * GamescomItems; each count is stored where ClothesInventoryActivity reads it.
 */
public class Gamescom extends CrateActivity {

    @Override
    protected void setUpCrate() {
        crateTitle = "GAMESCOM CRATE #";
        crateDrawable = R.drawable.menu_gamescom_crate;
        crateCounterFile = "GamescomCounter";
        crateCounterKey = "gamescomCounter";
        // Name, listed drop rate, image and preference file of the count, in ascending rate order
        addItem("School Skirt", "0.16%", R.drawable.igcom1, "A11");
        addItem("Camo Hotpants", "0.32%", R.drawable.igcom2, "A4");
        addItem("Pleated Mini-skirt (Black)", "0.32%", R.drawable.igcom3, "A6");
        addItem("Sneakers (White)", "0.60%", R.drawable.igcom4, "A13");
        addItem("Tracksuit Top", "1.30%", R.drawable.igcom5, "A16");
        addItem("School Jacket", "1.30%", R.drawable.igcom6, "A7");
        addItem("Camo Cap", "2.50%", R.drawable.igcom7, "A1");
        addItem("Tracksuit Top (Yellow)", "4.50%", R.drawable.igcom8, "A17");
        addItem("Mandarin Jacket (Black)", "4.50%", R.drawable.igcom9, "A5");
        addItem("Tracksuit Pants (Yellow)", "4.50%", R.drawable.igcom10, "A15");
        addItem("School Shirt with Necktie", "5.00%", R.drawable.igcom11, "A10");
        addItem("Orange Shirt", "5.00%", R.drawable.igcom12, "A2");
        addItem("School Shirt", "10.00%", R.drawable.igcom13, "A9");
        addItem("Bloody Sneakers", "10.00%", R.drawable.igcom14, "A3");
        addItem("Velcro Trainers", "10.00%", R.drawable.igcom15, "A18");
        addItem("Tracksuit Pants", "10.00%", R.drawable.igcom16, "A14");
        addItem("School Pants", "15.00%", R.drawable.igcom17, "A8");
        addItem("Slacks (Black)", "15.00%", R.drawable.igcom18, "A12");
    }
}
