/*
 * Configures the Desperado crate screen on top of CrateActivity. setUpCrate fills in the crate's
 * title, image and count storage, then registers its 22 items with addItem.
 */
package com.elvetia.pubgcasesimulator;

/**
 * Screen for opening Desperado crates, with the rules of CrateActivity. The table follows
 * DesperadoItems; each count is stored where ClothesInventoryActivity reads it.
 */
public class Desperado extends CrateActivity {

    /**
     * Unlike Equinox, this crate leaves weaponCrate unset, so it keeps whatever value
     * CrateActivity gives it.
     */
    @Override
    protected void setUpCrate() {
        crateTitle = "DESPERADO CRATE #";
        crateDrawable = R.drawable.menu_desperado_crate;
        // This file and key differ from those of Equinox, Fever and Gamescom, so each crate's
        // count is kept apart.
        crateCounterFile = "DesperadoCounter";
        crateCounterKey = "desperadoCounter";
        // Name, listed drop rate, image and preference file of the count, in ascending rate order
        addItem("Cloth Mask (Leopard)", "0.16%", R.drawable.ides1, "D6");
        // The count keys run from D1 to D22, and each one is used once. They follow no rate order,
        // so a new item needs a key that is not yet taken here.
        addItem("Leather Hoodie (Black)", "0.32%", R.drawable.ides2, "D11");
        addItem("Leather Hoodie (White)", "0.32%", R.drawable.ides3, "D12");
        addItem("Long-sleeved Leather Shirt", "0.60%", R.drawable.ides4, "D14");
        addItem("Aviator Sunglasses", "1.30%", R.drawable.ides5, "D1");
        addItem("Checkered Jacket", "1.30%", R.drawable.ides6, "D5");
        addItem("Horn-rimmed Glasses\n(Brown)", "2.50%", R.drawable.ides7, "D8");
        addItem("Horn-rimmed Glasses\n(Black)", "4.50%", R.drawable.ides8, "D7");
        addItem("Training Pants (Light Blue)", "4.50%", R.drawable.ides9, "D21");
        addItem("Long Leather Boots\n(Brown)", "5.00%", R.drawable.ides10, "D13");
        addItem("Leather Boots (Brown)", "5.00%", R.drawable.ides11, "D10");
        addItem("Baggy Pants (Brown)", "5.00%", R.drawable.ides12, "D3");
        addItem("Striped Shirt (Gray)", "5.00%", R.drawable.ides13, "D19");
        addItem("Beanie (Brown)", "5.00%", R.drawable.ides14, "D4");
        addItem("Punk Knuckle Gloves\n(Red)", "7.00%", R.drawable.ides15, "D16");
        addItem("Sleeveless Turtleneck\n(Black)", "7.00%", R.drawable.ides16, "D17");
        addItem("Sleeveless Turtleneck\n(Gray)", "7.50%", R.drawable.ides17, "D18");
        addItem("Leather Boots (Black)", "7.50%", R.drawable.ides18, "D9");
        addItem("Punk Knuckle Gloves\n(Black)", "7.50%", R.drawable.ides19, "D15");
        addItem("Wide Pants (Red)", "7.50%", R.drawable.ides20, "D22");
        addItem("Baggy Pants (Black)", "8.00%", R.drawable.ides21, "D2");
        addItem("Striped Tank-top", "8.00%", R.drawable.ides22, "D20");
    }
}
