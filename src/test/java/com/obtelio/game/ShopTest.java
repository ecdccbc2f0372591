/*
 * Drives the item shop, which openShop opens once from the title and keeps in the static shop
 * field for every test. browse taps a named shop button a given number of times and returns the
 * shop's selectedItem; profile reads the live PlayerData from GameScreen's progress. Because the
 * shop and the profile are shared, the buying tests first tap back 20 times to reach the first
 * item. The tests check clamped browsing, buying and selecting a ship with gems, and buying a gem
 * bundle through the billing purchase callback.
 */
package com.obtelio.game;

import static com.obtelio.GameHarness.calls;
import static com.obtelio.GameHarness.controller;
import static com.obtelio.GameHarness.field;
import static com.obtelio.GameHarness.main;
import static com.obtelio.GameHarness.onApp;
import static com.obtelio.GameHarness.player;
import static com.obtelio.GameHarness.stage;
import static com.obtelio.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obtelio.GameHarness;
import com.obtelio.app.scene.PlayScene;
import com.obtelio.app.score.ProgressStore;
import com.obtelio.game.pickup.GemPickup;
import com.obtelio.game.save.PlayerData;
import com.obtelio.game.save.item.Item;
import com.obtelio.game.screens.ItemShopScreen;
import com.obtelio.models.ModelLoader;
import com.obtelio.scene.Player;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;
import org.junit.BeforeClass;
import org.junit.Test;

public class ShopTest {
    /**
     * This is the screen shown after tapping the title's shopButton, and every test in this class
     * reuses it.
     */
    private static Object shop;

    @BeforeClass
    public static void openShop() throws Exception {
        GameHarness.start();
        tap(field(stage(), "shopButton"));
        // It is read on the app thread after the tap, so it is the screen now being shown.
        shop = onApp(() -> stage());
        assertTrue(shop instanceof ItemShopScreen);
    }

    private static Item browse(String button, int times) throws Exception {
        // Each tap looks the button up again through field; with times at 0 the method only reads
        // the current selection.
        for (int i = 0; i < times; i++) tap(field(shop, button));
        return onApp(() -> (Item) field(shop, "selectedItem"));
    }

    private static PlayerData profile() {
        return GameScreen.getProgress().getData();
    }

    @Test
    public void browsingIsClampedAndShowsTheChosenShip() throws Exception {
        // Stepping back from the first item stays there, on the default ship.
        assertEquals("default", browse("prevButton", 1).getAssetName());
        // Three steps forward select thor, and the player's model changes to thor's as soon as
        // thor is browsed.
        Item thor = browse("nextButton", 3);
        assertEquals("thor", thor.getAssetName());
        assertSame(ModelLoader.modelsByName.get("thor"), onApp(() -> player().model));
        // Twenty steps forward pass the end of the list and stop on the last item, dmn.1250.
        Item last = browse("nextButton", 20);
        assertEquals("dmn.1250", last.getName());
        // After browsing, the controller's gemPickup field still holds a GemPickup.
        assertTrue(onApp(() -> field(controller(), "gemPickup")) instanceof GemPickup);
        // Going back 20 leaves the shop on the first item for whichever test runs next.
        browse("prevButton", 20);
    }

    @Test
    public void shipsAreBoughtWithEnoughGemsAndTheSelectedOneFliesTheNextRun() throws Exception {
        browse("prevButton", 20);
        // With 450 gems, buying the rocket leaves 50, so the rocket costs 400.
        profile().setCollectedGems(450);
        Item rocket = browse("nextButton", 1);
        tap(field(shop, "actionButton"));
        assertEquals(50, profile().getCollectedGems());
        assertTrue(rocket.isOwned());

        // With 50 gems left, the action button for the next item is disabled, and tapping it
        // changes neither the gems nor ownership.
        Item cup = browse("nextButton", 1);
        assertTrue(onApp(() -> ((DrawableWidget) field(shop, "actionButton")).isDisabled()));
        tap(field(shop, "actionButton"));
        assertEquals(50, profile().getCollectedGems());
        assertFalse(cup.isOwned());

        // For an item already owned, the action button selects it instead of buying. A new
        // ProgressStore shows that both the selection and the gem count were saved.
        browse("prevButton", 1);
        tap(field(shop, "actionButton"));
        assertEquals(rocket.getItemId(), profile().getSelected().getItemId());
        PlayerData saved = new ProgressStore().getData();
        assertEquals(50, saved.getCollectedGems());
        assertEquals(rocket.getItemId(), saved.getSelected().getItemId());

        // the next run's scene is built around the selected ship
        assertSame(ModelLoader.modelsByName.get("rocket"), onApp(() -> ((Player) field(new PlayScene(main()), "player")).model));
    }

    @Test
    public void aGemBundleIsBoughtThroughBillingAndAddsItsGems() throws Exception {
        browse("prevButton", 20);
        // Six steps from the first item reach the dmn.100 bundle.
        Item bundle = browse("nextButton", 6);
        assertEquals("dmn.100", bundle.getName());
        long gems = profile().getCollectedGems();
        // Tapping buy only asks billing and registers the shop as the purchase callback; the gems
        // stay unchanged until that callback is called.
        tap(field(shop, "actionButton"));
        assertTrue(calls.contains("buy dmn.100"));
        assertSame(shop, GameHarness.purchaseCallback);
        assertEquals(gems, profile().getCollectedGems());

        // Calling the callback with the bundle's id adds 100 gems, and a new ProgressStore shows
        // that the total was saved.
        onApp(() -> GameHarness.purchaseCallback.onPurchased("dmn.100"));
        assertEquals(gems + 100, profile().getCollectedGems());
        assertEquals(gems + 100, new ProgressStore().getData().getCollectedGems());
    }
}
