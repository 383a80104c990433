/*
 * Fills the hooks CrateActivity uses for one crate: the title prefix, the menu drawable, the
 * preference file and key of the crate number, the weapon flag and the item table. Each addItem
 * call adds one row. The listed rates add up to 100%: 0.0064 + 2 × 0.0128 + 0.028 + 2 × 0.05 +
 * 0.08 + 2 × 0.28 + 0.40 + 2 × 1.40 + 3.00 + 2 × 6.50 + 4 × 20.00.
 */
package com.elvetia.pubgcasesimulator;

/**
 * Screen for opening Raider crates, with the rules of CrateActivity. The table follows
 * RaiderItems; each count is stored where WeaponsInventoryActivity reads it.
 */
public class Raider extends CrateActivity {

    @Override
    protected void setUpCrate() {
        crateTitle = "RAIDER CRATE #";
        crateDrawable = R.drawable.menu_raider_crate;
        crateCounterFile = "RaiderCounter";
        crateCounterKey = "raiderCounter";
        // Raider and Triumph set this flag, while Militia, Survivor and Wanderer leave it as
        // CrateActivity has it.
        weaponCrate = true;
        // Name, listed drop rate, image and preference file of the count, in ascending rate order
        addItem("Gold Plate - S686", "0.0064%", R.drawable.iride1, "R7");
        // The count files R1 to R19 each occur once, though not in row order, so every item keeps
        // its own count. A new item needs a name not yet used here.
        addItem("Turquoise Delight - Kar98k", "0.0128%", R.drawable.iride2, "R8");
        addItem("Turquoise Delight - M16A4", "0.0128%", R.drawable.iride3, "R9");
        addItem("Turquoise Delight -\n Tommy Gun", "0.028%", R.drawable.iride4, "R12");
        addItem("Silver Plate - SCAR-L", "0.05%", R.drawable.iride5, "R10");
        addItem("Jungle Digital - AWM", "0.05%", R.drawable.iride6, "R11");
        addItem("Turquoise Delight - P1911", "0.08%", R.drawable.iride7, "R6");
        addItem("Jungle Digital - SKS", "0.28%", R.drawable.iride8, "R4");
        addItem("Silver Plate - Vector", "0.28%", R.drawable.iride9, "R5");
        addItem("Silver Plate - S1897", "0.40%", R.drawable.iride10, "R3");
        addItem("Silver Plate - DP-28", "1.40%", R.drawable.iride11, "R2");
        addItem("Jungle Digital - P18C", "1.40%", R.drawable.iride12, "R1");
        addItem("Silver Plate - R1895", "3.00%", R.drawable.iride13, "R19");
        addItem("Rugged (Beige) - Kar98k", "6.50%", R.drawable.iride14, "R17");
        addItem("Rugged (Beige) - S12K", "6.50%", R.drawable.iride15, "R18");
        addItem("Rugged (Beige) - SKS", "20.00%", R.drawable.iride16, "R16");
        addItem("Rugged (Beige) - M16A4", "20.00%", R.drawable.iride17, "R14");
        addItem("Rugged (Beige) - Crossbow", "20.00%", R.drawable.iride18, "R13");
        addItem("Rugged (Beige) - S686", "20.00%", R.drawable.iride19, "R15");
    }
}
