package com.elvetia.pubgcasesimulator;

/**
 * Screen for opening Equinox crates, with the rules of CrateActivity. The table follows
 * EquinoxItems; each count is stored where WeaponsInventoryActivity reads it.
 */
public class Equinox extends CrateActivity {

    @Override
    protected void setUpCrate() {
        crateTitle = "EQUINOX CRATE #";
        crateDrawable = R.drawable.menu_equinox_crate;
        crateCounterFile = "EquinoxCounter";
        crateCounterKey = "equinoxCounter";
        weaponCrate = true;
        // Name, listed drop rate, image and preference file of the count, in ascending rate order
        addItem("The Olive Branch - Pan", "0.0009%", R.drawable.iec1, "E1");
        addItem("Shark Bite - KAR98k", "0.16%", R.drawable.iec2, "E14");
        addItem("Shark Bite - M16A4", "0.32%", R.drawable.iec3, "E9");
        addItem("Gold Plate - AKM", "0.32%", R.drawable.iec4, "E8");
        addItem("Gold Plate - AWM", "0.60%", R.drawable.iec5, "E5");
        addItem("Silver Plate - S12K", "1.30%", R.drawable.iec6, "E7");
        addItem("Gold Plate - GROZA", "1.30%", R.drawable.iec7, "E6");
        addItem("Silver Plate - UMP9", "3.00%", R.drawable.iec8, "E2");
        addItem("  Silver Plate -\nTommy Gun", "6.50%", R.drawable.iec9, "E3");
        addItem("Desert Digital - P92", "6.50%", R.drawable.iec10, "E4");
        addItem("Desert Digital - Win94", "20.00%", R.drawable.iec11, "E11");
        addItem("Desert Digital -\nMicro UZI", "20.00%", R.drawable.iec12, "E10");
        addItem("  Desert Digital -\nSawed-Off", "20.00%", R.drawable.iec13, "E12");
        addItem("Desert Digital - P18C", "20.00%", R.drawable.iec14, "E13");
    }
}
