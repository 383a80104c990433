package com.elvetia.pubgcasesimulator;

/**
 * Screen for opening Militia crates, with the rules of CrateActivity. The table follows
 * MilitiaItems; each count is stored where ClothesInventoryActivity reads it.
 */
public class Militia extends CrateActivity {

    @Override
    protected void setUpCrate() {
        crateTitle = "MILITIA CRATE #";
        crateDrawable = R.drawable.menu_militia_crate;
        crateCounterFile = "MilitiaCounter";
        crateCounterKey = "militiaCounter";
        // Name, listed drop rate, image and preference file of the count, in ascending rate order
        addItem("Military Skirt (Black)", "0.0064%", R.drawable.imil1, "M12");
        addItem("Cowboy Hat (White)", "0.0128%", R.drawable.imil2, "M4");
        addItem("Faux Leather Jacket", "0.0128%", R.drawable.imil3, "M5");
        addItem("Military Jacket (Black)", "0.028%", R.drawable.imil4, "M10");
        addItem("Cowboy Hat (Brown)", "0.05%", R.drawable.imil5, "M3");
        addItem("Military Cap (Black)", "0.05%", R.drawable.imil6, "M9");
        addItem("Leather Bootcut Pants", "0.08%", R.drawable.imil7, "M6");
        addItem("Vintage Gas Mask", "0.28%", R.drawable.imil8, "M18");
        addItem("Battle Belt", "0.28%", R.drawable.imil9, "M1");
        addItem("Military Boots (Black)", "0.40%", R.drawable.imil10, "M8");
        addItem("Camo Tank Top (Red)", "1.40%", R.drawable.imil11, "M2");
        addItem("Utility Belt (Brown)", "1.40%", R.drawable.imil12, "M17");
        addItem("Long Sleeved Turtleneck\n(Black)", "3.00%", R.drawable.imil13, "M7");
        addItem("Military Trousers (Black)", "6.50%", R.drawable.imil14, "M13");
        addItem("Military Shirt (Gray)", "6.50%", R.drawable.imil15, "M11");
        addItem("Vintage Polo Shirt", "20.00%", R.drawable.imil16, "M19");
        addItem("Polo Shirt (Pink)", "20.00%", R.drawable.imil17, "M14");
        addItem("Raglan T-shirt (Red/White)", "20.00%", R.drawable.imil18, "M15");
        addItem("Tank-top (Gray)", "20.00%", R.drawable.imil19, "M16");
    }
}
