/*
 * Holds the shop's two lists, playable characters and gem bundles. The constructor only creates
 * the empty lists. populate fills them with six characters (ids 0 to 5) and five gem bundles (ids
 * 6 to 10), so ids stay distinct across both lists. Each populate call appends a full new set, so
 * calling it twice duplicates every entry.
 */
package com.obtelio.game.save.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemCatalog implements Serializable{

    private List<Item> characters;
    private List<Item> gemBundles;

    public ItemCatalog() {
        characters = new ArrayList<Item>();
        gemBundles = new ArrayList<Item>();
    }

    public void populate() {

        final Item defaultPlayer = new Item();
        // Only the default player starts owned; every other entry does not.
        defaultPlayer.setOwned(true);
        defaultPlayer.setItemId(0);
        defaultPlayer.setPrice(0);
        defaultPlayer.setName( "Default Player");
        defaultPlayer.setAssetName("default");
        defaultPlayer.setTier(0);
        characters.add(defaultPlayer);

        // Character prices do not follow tier: the tree at tier 5 costs 375, which is less than
        // the rocket at tier 1.
        final Item rocket = new Item();
        rocket.setOwned(false);
        rocket.setItemId(1);
        rocket.setPrice(400);
        rocket.setName("Rokeeet !");
        rocket.setAssetName("rocket");
        rocket.setTier(1);
        characters.add(rocket);

        final Item cup = new Item();
        cup.setOwned(false);
        cup.setItemId(2);
        cup.setPrice(500);
        cup.setName("Sturbucks Cup");
        cup.setAssetName("cup");
        cup.setTier(2);
        characters.add(cup);

        final Item thor = new Item();
        thor.setOwned(false);
        thor.setItemId(3);
        thor.setPrice(700);
        thor.setName("Thor Hammer");
        thor.setAssetName("thor");
        thor.setTier(3);
        characters.add(thor);

        final Item ironMan = new Item();
        ironMan.setOwned(false);
        ironMan.setItemId(4);
        ironMan.setPrice(800);
        ironMan.setName("Iron Man Head");
        ironMan.setAssetName("ironman");
        ironMan.setTier(4);
        characters.add(ironMan);

        final Item tree = new Item();
        tree.setOwned(false);
        tree.setItemId(5);
        tree.setPrice(375);
        tree.setName("Tree");
        tree.setAssetName("tree");
        tree.setTier(5);
        characters.add(tree);

        //do Gems

        final Item gem100 = new Item();
        gem100.setOwned(false);
        gem100.setItemId(6);
        // Each bundle's price matches the number in its name, and all five bundles share the asset
        // name diamond.
        gem100.setPrice(100);
        gem100.setName("dmn.100");
        gem100.setAssetName("diamond");
        gem100.setTier(1);
        gemBundles.add(gem100);

        final Item gem200 = new Item();
        gem200.setOwned(false);
        gem200.setItemId(7);
        gem200.setPrice(200);
        gem200.setName("dmn.200");
        gem200.setAssetName("diamond");
        gem200.setTier(2);
        gemBundles.add(gem200);

       final Item gem300 = new Item();
        gem300.setOwned(false);
        gem300.setItemId(8);
        gem300.setPrice(300);
        gem300.setName("dmn.300");
        gem300.setAssetName("diamond");
        gem300.setTier(3);
        gemBundles.add(gem300);

        final Item gem600 = new Item();
        gem600.setOwned(false);
        gem600.setItemId(9);
        gem600.setPrice(600);
        gem600.setName("dmn.600");
        gem600.setAssetName("diamond");
        gem600.setTier(4);
        gemBundles.add(gem600);

        final Item gem1250 = new Item();
        gem1250.setOwned(false);
        gem1250.setItemId(10);
        gem1250.setPrice(1250);
        gem1250.setName("dmn.1250");
        gem1250.setAssetName("diamond");
        // Tier jumps from 4 to 6 here, so no bundle has tier 5.
        gem1250.setTier(6);
        gemBundles.add(gem1250);
    }


    /**
     * Returns the live list, so additions or removals by a caller change the catalog itself.
     */
    public List<Item> getCharacters() {
        return characters;
    }

    public List<Item> getGemBundles() {
        return gemBundles;
    }
}
