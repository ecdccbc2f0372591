/*
 * Runs an item shop. loadItems reads the saved profile, merges catalog characters sorted by tier
 * with gem bundles, and builds the arrow, home and action buttons. selectItem moves a clamped
 * cursor over that list, rebuilds the price counter and action button, and notifies the listener.
 * The action button does one of three things: it spends collected gems on an unowned item, starts
 * a billing purchase for the "diamond" asset, or marks an owned item as selected, saving the
 * profile each time. update eases the gem and price counters toward their gauges every frame, so
 * loadItems must run before the first update.
 */
package com.obtelio.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.obtelio.atlas.SpriteRegions;
import com.obtelio.callback.PurchaseCallback;
import com.obtelio.game.GameScreen;
import com.obtelio.game.effect.CounterLabel;
import com.obtelio.game.save.PlayerData;
import com.obtelio.game.save.item.Item;
import com.obtelio.game.save.item.ItemCatalog;
import com.obtelio.scene.EventActor;
import com.obtelio.threedtemp.config.GameConfig;
import com.obtelio.threedtemp.input.button.HoldButton;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.scene.motion.impl.Drift;
import com.obtelio.threedtemp.scene.motion.impl.Swing;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;
import com.obtelio.threedtemp.state.GameState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ItemShopScreen extends SceneRenderer implements PurchaseCallback{

    DrawableWidget homeButton;
    DrawableWidget nextButton;
    DrawableWidget prevButton;
    DrawableWidget actionButton;
    private PlayerData profile;
    /**
     * Items saved in the profile. An empty list stands in when the profile has none, and gem
     * purchases append to it before it is written back.
     */
    private ArrayList<Item> ownedItems;
    private EventActor.ActorHost host;

    public static interface ItemSelectionListener {

        public void onItemSelected(Item item);
    }
    private CounterLabel gemCounter;
    private ItemSelectionListener listener;
    private CounterLabel priceCounter;
    private int selectedIndex = 0;
    private Item selectedItem;
    /**
     * Display order: characters sorted by tier, followed by gem bundles.
     */
    private ArrayList<Item> items = new ArrayList<>();
    private ItemCatalog catalog;
    private SmoothedValue gemGauge;
    private SmoothedValue priceGauge;

    public ItemShopScreen(EventActor.ActorHost owner, ItemSelectionListener listener) {
        setIdleMotion(new Drift(11));
        setExitMotion(new Swing(11));
        host = owner;
        this.listener = listener;
    }

    /**
     * Replaces the gem counter and starts a fresh gauge from the current gem total. It is rebuilt
     * after each gem purchase so the new balance shows.
     */
    void buildGemCounter() {
        removeChild(gemCounter);
        float x = -GameConfig.worldWidth /2;
        gemCounter = new CounterLabel(new Vector2(x + 50, 1160 / 2f), new Vector2(49f, 70f)).withAlignment(2).withDropHeight(20);
        gemCounter.setColor(Color.BLACK);
        gemGauge = new SmoothedValue(profile.getCollectedGems());
        addChild(gemCounter);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        // advance moves each gauge on by dt, and its value is pushed into the label every frame.
        gemCounter.setValue(gemGauge.advance(dt));
        priceCounter.setValue(priceGauge.advance(dt));
    }

    /**
     * Clamps the index into the list, so "prev" on item 0 stays at 0 and "next" on the last item
     * stays there. For example, with 5 items an index of 7 becomes 4. The list must be non-empty
     * for the get below.
     */
    void selectItem(int index) {
        this.selectedIndex = index;
        if (index <= 0) {
            this.selectedIndex = 0;
        }
        if (index >= items.size()) {
            this.selectedIndex = items.size() - 1;
        }
        selectedItem = items.get(selectedIndex);
        buildPriceCounter();
        refreshActionButton();
        listener.onItemSelected(selectedItem);
    }

    @Override
    public void onPurchased(String productId) {
        for(Item item:items){
            if(item.getName().equals(productId)){
                profile.setCollectedGems(profile.getCollectedGems() + item.getPrice());
                GameScreen.getProgress().setData(profile);
                gemGauge.setTarget(profile.getCollectedGems());
            }
        }
    }
    
    /**
     * Wraps an interpolator that the counters read each frame. setTarget redirects it without
     * resetting, while a new instance starts again from its constructor values.
     */
    private class SmoothedValue{
        
        private float target;
        private com.obtelio.threedtemp.interpolation.Interpolator damper;

        public SmoothedValue(float target){
            this.target = target;
            this.damper = new com.obtelio.threedtemp.interpolation.Interpolator(0, target, 5);
            this.damper.setThreshold(1000);
        }
        
        public float advance(float dt){
             return this.damper.update(dt);
        }

        public void setTarget(float target) {
            this.damper.setTarget(target);
        }
    }

    public void loadItems() {
        profile = GameScreen.getProgress().getData();
        ownedItems = profile.getItems();
        if(ownedItems == null){
            ownedItems = new ArrayList<>();
        }
        catalog = new ItemCatalog();
        catalog.populate();
        items.addAll(catalog.getCharacters());
        // Sorts by ascending tier, so tiers 3, 1, 2 become 1, 2, 3. Equal tiers return 0, so
        // Collections.sort keeps their catalog order.
        Collections.sort(items, new Comparator<Item>() {

            @Override
            public int compare(Item t, Item t1) {
                return t.getTier() > t1.getTier() ? 1 : (t.getTier() < t1.getTier() ? -1 : 0);
            }
        });
        // Marks a catalog character as owned when its item id matches any saved item; the match is
        // by id, not by object identity.
        for(Item item:items){
            for(Item owned:ownedItems){
                if(item.getItemId() == owned.getItemId()){
                    item.setOwned(true);
                }
            }
        }
        // Bundles are appended after sorting and ownership marking, so they sit at the end of the
        // list and are not flagged as owned here.
        items.addAll(catalog.getGemBundles());

        // Returns to the ready screen: starts a new run on the host, reports READY, then spawns
        // the screen through the owner.
        homeButton = new DrawableWidget(SpriteRegions.backArrow, new Vector2(GameConfig.worldWidth/2 + -100, GameConfig.worldHeight/2 - 150), new Vector2(90f, 90f));
        homeButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                ReadyScreen ready = new ReadyScreen(host);
                host.newRun();
                host.onEvent(GameState.READY);
                getOwner().onSpawn(ready);
            }
        });
        addChild(homeButton);
        prevButton = new DrawableWidget(SpriteRegions.backArrow, new Vector2(-GameConfig.worldWidth/2 + 10, -550), new Vector2(90f, 90f));
        prevButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                selectItem(selectedIndex - 1);
            }
        });
        addChild(prevButton);
        nextButton = new DrawableWidget(SpriteRegions.nextArrow, new Vector2(GameConfig.worldWidth/2 - 100, -550), new Vector2(90f, 90f));
        nextButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                selectItem(selectedIndex + 1);
            }
        });
        addChild(nextButton);
        // Runs after profile is set above, because refreshActionButton reads the gem total.
        selectItem(0);
        buildGemCounter();
        buildPriceCounter();
        refreshActionButton();
    }

    /**
     * Rebuilds the single action button for the selected item. It shows buy when the item is
     * unowned, select when it is owned but not the profile's selected item, and no button when it
     * is already selected.
     */
    void refreshActionButton() {
        removeChild(actionButton);
        if (!selectedItem.isOwned()) {
            actionButton = new DrawableWidget(SpriteRegions.buyButton, new Vector2(-230/2f, -550), new Vector2(230f, 80f));
            actionButton.setPressedSprite(SpriteRegions.buyButtonPressed);
            actionButton.setDisabledSprite(SpriteRegions.buyButtonDisabled);
            // Buying needs gems at least equal to the price. With 80 gems and a price of 100 the
            // button is disabled; with 120 gems it is enabled and leaves 20 after purchase.
            if (profile.getCollectedGems() < selectedItem.getPrice()) {
                actionButton.setDisabled(true);
            }
            // Diamond items are paid through billing, so the gem check does not apply to them.
            if(selectedItem.getAssetName().equals("diamond")){
                actionButton.setDisabled(false);
            }
            actionButton.setCallback(new HoldButton.Action() {

                @Override
                public void run() {
                    // Diamond items go through billing, and their gems arrive later in
                    // onPurchased. Other items are paid from gems at once and saved, then the
                    // balance and the button are redrawn.
                    if(selectedItem.getAssetName().equals("diamond")){
                        // Without billing (BaseScreen's default hooks) there are no billing events.
                        if (GameScreen.getEvents().getBillingEvents() != null) {
                            GameScreen.getEvents().getBillingEvents().setPurchaseCallback(ItemShopScreen.this);
                            GameScreen.getEvents().getBillingEvents().buy(selectedItem.getName());
                        }
                    }else{
                        selectedItem.setOwned(true);
                        profile.setCollectedGems(profile.getCollectedGems() - selectedItem.getPrice());
                        ownedItems.add(selectedItem);
                        profile.setItems(ownedItems);
                        GameScreen.getProgress().setData(profile);
                        buildGemCounter();
                        refreshActionButton();
                    }
                }
            });
            addChild(actionButton);
        } else {
            // A null selection counts as not selected, so in that case every owned item shows the
            // select button.
            if (profile.getSelected() == null
                    || selectedItem.getItemId() != profile.getSelected().getItemId()) {
                actionButton = new DrawableWidget(SpriteRegions.playButton, new Vector2(-120/2f, -600), new Vector2(120f, 120f));
                actionButton.setPressedSprite(SpriteRegions.playButtonPressed);
                actionButton.setCallback(new HoldButton.Action() {

                    @Override
                    public void run() {
                        // Rebuilding after saving leaves no button, since the item now matches the
                        // selection.
                        profile.setSelected(selectedItem);
                        GameScreen.getProgress().setData(profile);
                        refreshActionButton();
                    }
                });
                addChild(actionButton);
            }
        }
    }

    /**
     * Starts a new price gauge on every selection, so the price counter animates afresh for the
     * new item.
     */
    void buildPriceCounter() {
        removeChild(priceCounter);
        priceCounter = new CounterLabel(new Vector2(-30 / 2f, -450), new Vector2(35f, 50f)).withAlignment(1).withDropHeight(20);
        priceCounter.setColor(Color.BLACK);
        priceGauge = new SmoothedValue(selectedItem.getPrice());
        addChild(priceCounter);
    }
}
