package com.elvetia.pubgcasesimulator;

/**
 * Screen for opening Triumph crates, with the rules of CrateActivity. The table follows
 * TriumphItems; each count is stored where WeaponsInventoryActivity reads it.
 */
public class Triumph extends CrateActivity {

    @Override
    protected void setUpCrate() {
        crateTitle = "TRIUMPH CRATE #";
        crateDrawable = R.drawable.menu_triumph_crate;
        crateCounterFile = "TriumphCounter";
        crateCounterKey = "triumphCounter";
        weaponCrate = true;
        // Name, listed drop rate, image and preference file of the count, in ascending rate order
        addItem("Glory - AKM", "0.16%", R.drawable.itri1, "T7");
        addItem("Glory - UMP9", "0.32%", R.drawable.itri2, "T5");
        addItem("Gold Plate - S12K", "0.32%", R.drawable.itri3, "T6");
        addItem("Gold Plate - SKS", "0.60%", R.drawable.itri4, "T4");
        addItem("Trifecta - SCAR-L", "1.30%", R.drawable.itri5, "T2");
        addItem("Desert Digital - M416", "1.30%", R.drawable.itri6, "T3");
        addItem("Desert Digital - Kar98k", "2.50%", R.drawable.itri7, "T1");
        addItem("Desert Digital - Mini 14", "4.50%", R.drawable.itri8, "T8");
        addItem("Trifecta - Micro UZI", "4.50%", R.drawable.itri9, "T9");
        addItem("Gold Plate - Sawed-off", "4.50%", R.drawable.itri10, "T10");
        addItem("Gold Plate - Win94", "5.00%", R.drawable.itri11, "T17");
        addItem("Trifecta - P92", "5.00%", R.drawable.itri12, "T18");
        addItem("Rugged (Orange) - SCAR-L", "10.00%", R.drawable.itri13, "T13");
        addItem("Rugged (Orange) - M416", "10.00%", R.drawable.itri14, "T14");
        addItem("Rugged (Orange) - AKM", "10.00%", R.drawable.itri15, "T15");
        addItem("Rugged (Orange) - Kar98k", "10.00%", R.drawable.itri16, "T16");
        addItem("Desert Digital - R45", "15.00%", R.drawable.itri17, "T11");
        addItem("Rugged (Orange) - UMP9", "15.00%", R.drawable.itri18, "T12");
    }
}
