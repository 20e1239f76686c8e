/*
 * Client screen for editing a mannequin across four notebook pages, keeping unsaved draft values
 * in fields until the Save button sends them all to the server in one SaveMannequinNamePacket.
 * m_7856_ loads the drafts from the block entity at the menu's position once, then builds only the
 * widgets of currentPage; openPage changes the page and calls m_7856_ again, so widgets are
 * rebuilt while the drafts survive. Username typing and a per-call check in m_181908_ feed
 * GameProfiles from SkinLookup and ProfileResolver into a shared PreviewState, while the custom
 * skin page replaces that profile with one built from a parsed texture value.
 * MannequinPreviewRenderer draws that state on three of the pages, and a left-drag over the
 * preview area turns it.
 */
package com.beltalio.carliesmannequins.screen;

import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.client.gui.NotebookButton;
import com.beltalio.carliesmannequins.client.gui.render.MannequinPreviewRenderer;
import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.beltalio.carliesmannequins.client.preview.PreviewState;
import com.beltalio.carliesmannequins.client.skin.CustomSkinParser;
import com.beltalio.carliesmannequins.client.skin.ProfileResolver;
import com.beltalio.carliesmannequins.client.skin.SkinLookup;
import com.beltalio.carliesmannequins.client.skin.SkinProfileFactory;
import com.beltalio.carliesmannequins.menu.MannequinMenu;
import com.beltalio.carliesmannequins.network.ModMessages;
import com.beltalio.carliesmannequins.network.SaveMannequinNamePacket;
import com.beltalio.carliesmannequins.skin.SkinSource;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.PageButton;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MannequinScreen extends AbstractContainerScreen<MannequinMenu> {
    /**
     * Assigned only in initAppearancePage and never reset to null, so once the appearance page has
     * been built this keeps pointing at the last box made there.
     */
    private EditBox usernameBox;

    /**
     * Unsaved player name; each newly built username box is filled from it, so it has to be
     * updated from the box before any page change.
     */
    private String draftUsername = "";
    /**
     * Decides which skin the preview and the saved packet use: typing a name sets USERNAME, and a
     * successful Apply sets CUSTOM_TEXTURE.
     */
    private SkinSource currentSkinSource =
            SkinSource.USERNAME;
    /**
     * Texture value returned by CustomSkinParser on Apply or read from the block entity; it is
     * cleared whenever the username box changes.
     */
    private String draftCustomTextureValue = "";
    /**
     * Guards loadMannequinState so it reads the block entity only once; m_7856_ runs on every page
     * switch, and reloading there would overwrite unsaved edits with the stored values.
     */
    private boolean mannequinStateLoaded = false;
    private final MannequinPreviewRenderer previewRenderer =
            new MannequinPreviewRenderer();
    /**
     * Shared by all pages: it holds the profile, pose and rotation that previewRenderer draws.
     */
    private final PreviewState previewState =
            new PreviewState();

    public MannequinScreen(
            MannequinMenu menu,
            Inventory inventory,
            Component title
    ) {
        super(menu, inventory, title);

        // These two values, 243 and 275, feed the background draw in m_7286_ and the layout
        // arithmetic, such as where the hotbar sits below the panel.
        this.f_97726_ = 243;
        this.f_97727_ = 275;
    }

    /**
     * Each NotebookPage has its own full background texture, picked by currentPage in m_7286_.
     */
    private static final ResourceLocation APPEARANCE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "carliesmannequins",
                    "textures/gui/mannequin.png"
            );

    private static final ResourceLocation CUSTOM_SKIN_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "carliesmannequins",
                    "textures/gui/mannequin_custom_skin.png"
            );

    private static final ResourceLocation POSE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "carliesmannequins",
                    "textures/gui/mannequin_pose.png"
            );

    private static final ResourceLocation EQUIPMENT_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "carliesmannequins",
                    "textures/gui/mannequin_equipment.png"
            );


    /**
     * Drawn only on the equipment page, outside the main panel area.
     */
    private static final ResourceLocation HOTBAR_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "carliesmannequins",
                    "textures/gui/mannequin_hotbar.png"
            );

    @Override
    protected void m_7286_(
            GuiGraphics guiGraphics,
            float partialTicks,
            int mouseX,
            int mouseY
    ) {
        // The switch expression covers all four NotebookPage constants; a new constant will not
        // compile until a texture case is added here.
        ResourceLocation texture = switch (currentPage) {
            case APPEARANCE -> APPEARANCE_TEXTURE;
            case POSE -> POSE_TEXTURE;
            case EQUIPMENT -> EQUIPMENT_TEXTURE;
            case CUSTOM_SKIN -> CUSTOM_SKIN_TEXTURE;
        };

        guiGraphics.m_280163_(
                texture,
                f_97735_,
                f_97736_,
                0.0F,
                0.0F,
                f_97726_,
                f_97727_,
                f_97726_,
                f_97727_
        );
        if (currentPage == NotebookPage.EQUIPMENT) {
            int hotbarWidth = 182;
            int hotbarHeight = 22;

            // With f_97726_ at 243, (243 - 182) / 2 is 30 by integer division, plus 8, so the
            // hotbar starts at f_97735_ + 38.
            int hotbarX =
                    f_97735_ + ((f_97726_ - hotbarWidth) / 2) + 8;

            // Placed 4 past the panel's bottom edge: f_97736_ + 275 + 4 = f_97736_ + 279.
            int hotbarY =
                    f_97736_ + f_97727_ + 4;

            guiGraphics.m_280163_(
                    HOTBAR_TEXTURE,
                    hotbarX,
                    hotbarY,
                    0.0F,
                    0.0F,
                    hotbarWidth,
                    hotbarHeight,
                    hotbarWidth,
                    hotbarHeight
            );
        }
    }

    @Override
    public void m_88315_(
            GuiGraphics guiGraphics,
            int mouseX,
            int mouseY,
            float partialTicks
    ) {

        // Call order sets layering: the preview is drawn after super so it lands above what super
        // draws, and m_280072_ runs last.
        m_280273_(guiGraphics);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        renderMannequinPreview(
                guiGraphics,
                mouseX,
                mouseY,
                partialTicks
        );

        m_280072_(
                guiGraphics,
                mouseX,
                mouseY
        );
    }


    /**
     * Overridden with an empty body, so this call does nothing on this screen.
     */
    @Override
    protected void m_280003_(
            GuiGraphics guiGraphics,
            int mouseX,
            int mouseY
    ) {
    }

    /**
     * Repeats the lookup on every call while the source is USERNAME and a name is drafted; a hit
     * goes into the preview and a miss asks ProfileResolver.resolve again, so a profile that
     * becomes available later still reaches the preview.
     */
    @Override
    protected void m_181908_() {

        super.m_181908_();

        if (currentSkinSource != SkinSource.USERNAME) {
            return;
        }

        if (draftUsername == null || draftUsername.isBlank()) {
            return;
        }

        GameProfile profile =
                SkinLookup.get(
                        draftUsername
                );

        if (profile != null) {
            // Compared by identity so the same profile object is not set again on every call.
            if (previewState.getProfile() != profile) {
                previewState.setProfile(profile);
            }
        } else {
            ProfileResolver.resolve(
                    draftUsername
            );
        }
    }

    private void renderMannequinPreview(
            GuiGraphics guiGraphics,
            int mouseX,
            int mouseY,
            float partialTicks
    ) {

        // APPEARANCE shows no preview; the other three pages each use their own vertical anchor
        // and scale, which isMouseOverMannequinPreview recomputes for hit testing.
        if (currentPage != NotebookPage.POSE &&
                currentPage != NotebookPage.CUSTOM_SKIN &&
                currentPage != NotebookPage.EQUIPMENT) {
            return;
        }

        int previewY;

        if (currentPage == NotebookPage.EQUIPMENT) {
            previewY =
                    f_97736_ + 200;
        } else if (currentPage == NotebookPage.CUSTOM_SKIN) {
            previewY =
                    f_97736_ + 150;
        } else {
            previewY =
                    f_97736_ + 177;
        }

        int previewX = f_97735_ + 121;

        // The preview is smaller on the custom skin page, 46 against 55 elsewhere.
        int scale =
                currentPage == NotebookPage.CUSTOM_SKIN
                        ? 46
                        : 55;

        // The block entity is looked up from the menu's position on every frame, and nothing is
        // drawn if that position no longer holds a MannequinBlockEntity.
        BlockEntity blockEntity =
                f_96541_.f_91073_.m_7702_(
                        f_97732_.getBlockPos()
                );

        if (!(blockEntity instanceof MannequinBlockEntity mannequin)) {
            return;
        }

        previewRenderer.render(
                guiGraphics,
                previewState,
                mannequin,
                showCape,
                previewX,
                previewY,
                scale,
                partialTicks
        );

        if (currentPage == NotebookPage.POSE) {
            // poseIndex stays within 0 to POSES.length - 1 because it starts as an ordinal and the
            // Previous and Next buttons wrap it.
            MannequinPose currentPose =
                    POSES[poseIndex];

            int labelWidth = 96;
            int labelHeight = 18;

            // Centres the 96-wide label under the preview: f_97735_ + 121 - 48 = f_97735_ + 73.
            int labelX = f_97735_ + 121 - (labelWidth / 2);
            int labelY = f_97736_ + 225;

            guiGraphics.m_280163_(
                    currentPose.getLabelTexture(),
                    labelX,
                    labelY,
                    0.0F,
                    0.0F,
                    labelWidth,
                    labelHeight,
                    labelWidth,
                    labelHeight
            );
        }
    }

    /**
     * Plays a sound only if f_96541_ and its f_91074_ are present, then switches page, updates the
     * menu's equipment flag and rebuilds the widgets through m_169413_ and m_7856_; the drafts
     * survive because loadMannequinState is already marked done.
     */
    private void openPage(NotebookPage newPage) {

        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.m_91106_().m_120367_(
                    SimpleSoundInstance.m_119752_(
                            SoundEvents.f_11713_,
                            1.0F
                    )
            );
        }

        currentPage = newPage;

        f_97732_.setEquipmentPageActive(
                currentPage == NotebookPage.EQUIPMENT
        );

        m_169413_();
        m_7856_();
    }
    /**
     * Copies the stored name, toggles, pose, skin source and texture value into the drafts; it
     * returns without setting mannequinStateLoaded when the level or block entity is missing, so a
     * later m_7856_ call tries again.
     */
    private void loadMannequinState() {
        if (mannequinStateLoaded) {
            return;
        }

        if (f_96541_ == null || f_96541_.f_91073_ == null) {
            return;
        }

        BlockEntity blockEntity =
                f_96541_.f_91073_.m_7702_(f_97732_.getBlockPos());

        if (!(blockEntity instanceof MannequinBlockEntity mannequin)) {
            return;
        }

        draftUsername = mannequin.getPlayerName();
        if (currentSkinSource == SkinSource.USERNAME &&
                !draftUsername.isBlank()) {

            GameProfile profile =
                    SkinLookup.get(draftUsername);

            if (profile != null) {
                previewState.setProfile(profile);
            } else {
                ProfileResolver.resolve(draftUsername);
            }
        }

        showNameTag = mannequin.isShowingNameTag();
        showPedestal = mannequin.isShowingPedestal();
        showCape = mannequin.isShowingCape();
        // Uses the ordinal so that POSES[poseIndex] is the same pose, since POSES comes from
        // MannequinPose.values().
        poseIndex = mannequin.getPose().ordinal();
        previewState.setPose(mannequin.getPose());
        currentSkinSource = mannequin.getSkinSource();
        draftCustomTextureValue = mannequin.getCustomTextureValue();

        // A non-blank custom texture replaces any username profile set above as the preview's
        // profile.
        if (currentSkinSource == SkinSource.CUSTOM_TEXTURE &&
                !draftCustomTextureValue.isBlank()) {
            previewState.setProfile(
                    SkinProfileFactory.fromTextureValue(
                            draftCustomTextureValue
                    )
            );
        }

        mannequinStateLoaded = true;
    }
    /**
     * The defaults below apply only until loadMannequinState succeeds; after that these fields
     * hold the user's unsaved edits.
     */
    private NotebookPage currentPage =
            NotebookPage.APPEARANCE;
    private boolean showNameTag = false;
    private boolean showPedestal = true;
    private boolean showCape = false;

    private int poseIndex = 0;
    /**
     * Array from MannequinPose.values(), indexed by poseIndex.
     */
    private static final MannequinPose[] POSES =
            MannequinPose.values();
    private Button saveButton;
    private EditBox customSkinBox;
    private Button nameTagButton;
    private Button pedestalButton;

    /**
     * Builds the name box, the page buttons, the toggles and Save; Posing and Equipment are added
     * only when a MannequinBlockEntity is found at the menu's position, and the name tag toggle
     * only when f_96541_ and its level field are non-null.
     */
    private void initAppearancePage() {
        int boxWidth = 150;

        usernameBox = new EditBox(
                this.f_96547_,
                f_97735_ + 47,
                f_97736_ + 79,
                boxWidth,
                24,
                Component.m_237113_("Username")
        );

        // Refills the box from the draft, because every page switch creates a fresh EditBox.
        usernameBox.m_94144_(draftUsername);

        // Typing a name makes it the skin source and drops any applied custom texture; a blank
        // name clears the preview profile.
        usernameBox.m_94151_(newValue -> {
            draftUsername = newValue;

            currentSkinSource =
                    SkinSource.USERNAME;

            draftCustomTextureValue = "";

            if (newValue.isBlank()) {
                previewState.setProfile(null);
                return;
            }

            GameProfile profile =
                    SkinLookup.get(newValue);

            if (profile != null) {
                previewState.setProfile(profile);
            } else {
                ProfileResolver.resolve(
                        newValue,
                        resolvedProfile -> {
                            // The async result is applied only if the source is still USERNAME
                            // and the box still holds the name that was looked up, so a slow
                            // lookup cannot overwrite a newer name or an applied custom skin.
                            if (currentSkinSource == SkinSource.USERNAME &&
                                    usernameBox != null &&
                                    newValue.equals(usernameBox.m_94155_())) {
                                previewState.setProfile(resolvedProfile);
                            }
                        }
                );
            }
        });

        m_142416_(usernameBox);

        m_142416_(
                new PageButton(
                        f_97735_ + 200,
                        f_97736_ + 245,
                        true,
                        button -> {
                            // Saves the box text before leaving so the rebuilt appearance page can
                            // restore it through draftUsername.
                            draftUsername = usernameBox.m_94155_();
                            openPage(NotebookPage.CUSTOM_SKIN);
                        },
                        true
                )
        );

        if (f_96541_ != null && f_96541_.f_91073_ != null) {
            BlockEntity blockEntity =
                    f_96541_.f_91073_.m_7702_(f_97732_.getBlockPos());

            if (blockEntity instanceof MannequinBlockEntity mannequin &&
                    f_96541_ != null &&
                    f_96541_.f_91073_ != null) {
                m_142416_(
                        new NotebookButton(
                                f_97735_ + 35,
                                f_97736_ + 185,
                                85,
                                32,
                                Component.m_237113_("Posing"),
                                button -> {
                                    draftUsername = usernameBox.m_94155_();
                                    openPage(NotebookPage.POSE);
                                }
                        )
                );
                m_142416_(
                        new NotebookButton(
                                f_97735_ + 125,
                                f_97736_ + 185,
                                85,
                                32,
                                Component.m_237113_("Equipment"),
                                button -> {
                                    draftUsername = usernameBox.m_94155_();
                                    openPage(NotebookPage.EQUIPMENT);
                                }
                        )

                );
            }

            // Each toggle only flips its draft flag and relabels itself; the value reaches the
            // server only when Save is pressed.
            nameTagButton =
                    new NotebookButton(
                            f_97735_ + 35,
                            f_97736_ + 146,
                            85,
                            32,
                            Component.m_237113_(
                                    "Name Tag: " + (showNameTag ? "ON" : "OFF")
                            ),
                            button -> {
                                showNameTag = !showNameTag;

                                button.m_93666_(
                                        Component.m_237113_(
                                                "Name Tag: " + (showNameTag ? "ON" : "OFF")
                                        )
                                );
                            }
                    );

            m_142416_(nameTagButton);
        }

        pedestalButton =
                new NotebookButton(
                        f_97735_ + 125,
                        f_97736_ + 146,
                        85,
                        32,
                        Component.m_237113_(
                                "Pedestal: " + (showPedestal ? "ON" : "OFF")
                        ),
                        button -> {
                            showPedestal = !showPedestal;

                            button.m_93666_(
                                    Component.m_237113_(
                                            "Pedestal: " + (showPedestal ? "ON" : "OFF")
                                    )
                            );
                        }
                );

        m_142416_(pedestalButton);


        m_264313_(usernameBox);

        int buttonWidth = 85;
        int buttonHeight = 32;

        // Save reads the box one last time, then sends every draft in a single packet, with the
        // pose taken as POSES[poseIndex] and whichever skin source and texture value were set
        // last.
        saveButton =
                new NotebookButton(
                        f_97735_ + 78,
                        f_97736_ + 225,
                        buttonWidth,
                        buttonHeight,

                        Component.m_237113_("Save"),

                        button -> {
                            if (usernameBox != null) {
                                draftUsername = usernameBox.m_94155_();
                            }

                            ModMessages.INSTANCE.sendToServer(
                                    new SaveMannequinNamePacket(
                                            f_97732_.getBlockPos(),
                                            draftUsername,
                                            showNameTag,
                                            showPedestal,
                                            showCape,
                                            POSES[poseIndex],
                                            currentSkinSource,
                                            draftCustomTextureValue
                                    )
                            );
                            // After sending, m_6915_ is called on f_91074_ when both exist.
                            if (f_96541_ != null && f_96541_.f_91074_ != null) {
                                f_96541_.f_91074_.m_6915_();
                            }
                        }
                );

        m_142416_(saveButton);
    }

    /**
     * Custom skin page: a text box given 32767 through m_94199_, an Apply button, and a back arrow
     * to APPEARANCE.
     */
    private void initCustomSkinPage() {
        customSkinBox =
                new EditBox(
                        this.f_96547_,
                        f_97735_ + 30,
                        f_97736_ + 165,
                        180,
                        20,
                        Component.m_237113_("Custom Skin")
                );

        customSkinBox.m_94199_(32767);

        m_142416_(customSkinBox);

        m_142416_(
                new NotebookButton(
                        f_97735_ + 72,
                        f_97736_ + 202,
                        100,
                        20,
                        Component.m_237113_("Apply"),
                        button -> {
                            // If parsing throws, the exception is printed and no draft changes; if
                            // SkinProfileFactory throws instead, the new texture value and
                            // CUSTOM_TEXTURE are already set while the preview keeps its old
                            // profile.
                            try {
                                draftCustomTextureValue =
                                        CustomSkinParser.parseToTextureValue(
                                                customSkinBox.m_94155_()
                                        );

                                currentSkinSource =
                                        SkinSource.CUSTOM_TEXTURE;

                                previewState.setProfile(
                                        SkinProfileFactory.fromTextureValue(
                                                draftCustomTextureValue
                                        )
                                );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                )
        );

        m_142416_(
                new PageButton(
                        f_97735_ + 20,
                        f_97736_ + 245,
                        false,
                        button -> openPage(NotebookPage.APPEARANCE),
                        true
                )
        );
    }

    /**
     * Back arrow plus Previous and Next buttons, which step poseIndex with wrap-around and push
     * the new pose into the preview.
     */
    private void initPosePage() {

        m_142416_(
                new PageButton(
                    f_97735_ + 20,
                    f_97736_ + 245,
                    false,
                        button -> openPage(NotebookPage.APPEARANCE),
                        true
                )
        );

        m_142416_(
                new NotebookButton(
                        f_97735_ + 20,
                        f_97736_ + 185,
                        85,
                        32,
                        Component.m_237113_("Previous"),
                        button -> {
                            // Stepping back from 0 wraps to POSES.length - 1, the last pose.
                            poseIndex--;

                            if (poseIndex < 0) {
                                poseIndex = POSES.length - 1;
                            }

                            previewState.setPose(
                                    POSES[poseIndex]
                            );
                        }
                )
        );

        m_142416_(
                new NotebookButton(
                        f_97735_ + 138,
                        f_97736_ + 185,
                        85,
                        32,
                        Component.m_237113_("Next"),
                        button -> {
                            // With five poses, for example, Next from index 4 wraps back to 0.
                            poseIndex++;

                            if (poseIndex >= POSES.length) {
                                poseIndex = 0;
                            }

                            previewState.setPose(
                                    POSES[poseIndex]
                            );
                        }
                )
        );
    }

    /**
     * Holds only the back arrow and the cape toggle; the hotbar and preview for this page are
     * drawn in m_7286_ and renderMannequinPreview.
     */
    private void initEquipmentPage() {
        m_142416_(
                new PageButton(
                        f_97735_ + 20,
                        f_97736_ + 245,
                        false,
                        button -> openPage(NotebookPage.APPEARANCE),
                        true
                )
        );

        m_142416_(
                new NotebookButton(
                        f_97735_ + 84,
                        f_97736_ + 220,
                        75,
                        20,
                        Component.m_237113_(
                                "Cape: " + (showCape ? "ON" : "OFF")
                        ),
                        button -> {
                            showCape = !showCape;

                            button.m_93666_(
                                    Component.m_237113_(
                                            "Cape: " + (showCape ? "ON" : "OFF")
                                    )
                            );
                        }
                )
        );
    }

    /**
     * Runs on the first open and after every openPage: it loads state once, adds only the current
     * page's widgets, and sends the equipment flag to the menu again.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Must run before the init methods, because they build box text and button labels from the
        // draft fields.
        loadMannequinState();

        switch (currentPage) {
            case APPEARANCE -> initAppearancePage();
            case CUSTOM_SKIN -> initCustomSkinPage();
            case POSE -> initPosePage();
            case EQUIPMENT -> initEquipmentPage();
        }

        f_97732_.setEquipmentPageActive(
                currentPage == NotebookPage.EQUIPMENT
        );
    }


    /**
     * A focused custom skin box is checked before a focused username box; a key that neither box
     * consumes goes on to super.
     */
    @Override
    public boolean m_7933_(
            int keyCode,
            int scanCode,
            int modifiers
    ) {
        // Custom skin box gets priority
        if (customSkinBox != null && customSkinBox.m_93696_()) {
            // Swallow the inventory key so typing it doesn't close the screen
            if (f_96541_.f_91066_.f_92092_.m_90832_(
                    keyCode,
                    scanCode
            )) {
                return true;
            }

            if (customSkinBox.m_7933_(
                    keyCode,
                    scanCode,
                    modifiers
            )) {
                return true;
            }
        }

        // Username box
        if (usernameBox != null &&
                usernameBox.m_93696_()) {

            // Swallow the inventory key so typing it doesn't close the screen
            if (f_96541_.f_91066_.f_92092_.m_90832_(
                    keyCode,
                    scanCode
            )) {
                return true;
            }

            if (usernameBox.m_7933_(
                    keyCode,
                    scanCode,
                    modifiers
            )) {
                return true;
            }
        }

        return super.m_7933_(
                keyCode,
                scanCode,
                modifiers
        );
    }

    /**
     * Characters are offered to customSkinBox first, then to usernameBox, with no focus check
     * here, so each box's own handler decides whether to take them.
     */
    @Override
    public boolean m_5534_(
            char codePoint,
            int modifiers
    ) {
        if (customSkinBox != null &&
                customSkinBox.m_5534_(
                        codePoint,
                        modifiers
                )) {
            return true;
        }
        if (usernameBox != null && usernameBox.m_5534_(codePoint, modifiers)) {
            return true;
        }

        return super.m_5534_(codePoint, modifiers);
    }


    /**
     * Returns false in every case instead of the superclass result.
     */
    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Unlike m_7933_, usernameBox is asked first here, and neither box has to be focused.
     */
    @Override
    public boolean m_7920_(
            int keyCode,
            int scanCode,
            int modifiers
    ) {
        if (usernameBox != null &&
                usernameBox.m_7920_(
                        keyCode,
                        scanCode,
                        modifiers
                )) {
            return true;
        }

        if (customSkinBox != null &&
                customSkinBox.m_7920_(
                        keyCode,
                        scanCode,
                        modifiers
                )) {
            return true;
        }

        return super.m_7920_(
                keyCode,
                scanCode,
                modifiers
        );
    }
    /**
     * True from a left press over the preview until the matching left release.
     */
    private boolean rotatingPreview = false;
    /**
     * Mouse X at the previous drag step, so each drag event adds only the movement since the last
     * one.
     */
    private double lastPreviewMouseX;
    /**
     * The hit box reaches one scale to each side of f_97735_ + 121, two scales above centerY and a
     * third of a scale below; on the pose page, 55 gives x within 55 of the centre and y from
     * centerY - 110 to centerY + 18, since 55 / 3 truncates to 18.
     */
    private boolean isMouseOverMannequinPreview(
            double mouseX,
            double mouseY
    ) {
        if (currentPage != NotebookPage.POSE &&
                currentPage != NotebookPage.CUSTOM_SKIN &&
                currentPage != NotebookPage.EQUIPMENT) {
            return false;
        }

        int centerY;
        int scale;

        if (currentPage == NotebookPage.EQUIPMENT) {
            centerY = f_97736_ + 200;
            scale = 55;
        } else if (currentPage == NotebookPage.CUSTOM_SKIN) {
            centerY = f_97736_ + 150;
            scale = 46;
        } else {
            centerY = f_97736_ + 170;
            scale = 55;
        }

        int centerX = f_97735_ + 121;

        int left = centerX - scale;
        int right = centerX + scale;

        int top = centerY - (scale * 2);
        int bottom = centerY + (scale / 3);

        return mouseX >= left &&
                mouseX <= right &&
                mouseY >= top &&
                mouseY <= bottom;
    }
    /**
     * A left press over the preview starts rotation and is consumed, so widgets underneath never
     * receive that click.
     */
    @Override
    public boolean m_6375_(
            double mouseX,
            double mouseY,
            int button
    ) {
        if (button == 0 &&
                isMouseOverMannequinPreview(
                        mouseX,
                        mouseY
                )) {

            rotatingPreview = true;

            lastPreviewMouseX = mouseX;

            return true;
        }

        return super.m_6375_(
                mouseX,
                mouseY,
                button
        );
    }

    @Override
    public boolean m_6348_(
            double mouseX,
            double mouseY,
            int button
    ) {
        // Only the release that ends a rotation is consumed; every other release goes to super.
        if (button == 0 && rotatingPreview) {

            rotatingPreview = false;

            return true;
        }

        return super.m_6348_(
                mouseX,
                mouseY,
                button
        );
    }
    @Override
    public boolean m_7979_(
            double mouseX,
            double mouseY,
            int button,
            double dragX,
            double dragY
    ) {
        if (rotatingPreview && button == 0) {

            // Only horizontal movement counts: dragging 10 pixels right adds 15 to the rotation at
            // the 1.5 factor, and a leftward drag turns it the other way.
            double deltaX = mouseX - lastPreviewMouseX;

            previewState.setRotation(
                    previewState.getRotation() +
                            (float) deltaX * 1.5F
            );

            lastPreviewMouseX = mouseX;

            return true;
        }

        return super.m_7979_(
                mouseX,
                mouseY,
                button,
                dragX,
                dragY
        );
    }
}
