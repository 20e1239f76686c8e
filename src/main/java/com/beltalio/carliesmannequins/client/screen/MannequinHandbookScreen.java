/*
 * Shows a fixed set of handbook images one at a time, scaled to fit the screen, with book-style
 * arrows to move between them. Initialization computes the page's size and position from the
 * screen size and adds only the arrows valid for the current page index. An arrow click changes
 * the index and reruns initialization. Each frame draws the current image in that rectangle, then
 * the widgets.
 */
package com.beltalio.carliesmannequins.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.PageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the handbook PNGs full-page and flips through them
 * using the vanilla PageButton style from Minecraft's books.
 */
public class MannequinHandbookScreen extends Screen {

    /**
     * Pixel size of each handbook image, used both to compute the fit scale and as the full
     * texture size when drawing.
     */
    private static final int TEXTURE_WIDTH = 2048;
    private static final int TEXTURE_HEIGHT = 1358;
    private static final int MAX_BOOK_WIDTH = 512;
    int maxWidth = Math.min(MAX_BOOK_WIDTH, this.f_96543_ - 20);

    private static final ResourceLocation[] PAGES = new ResourceLocation[] {
            page("handbook_01.png"),
            page("handbook_02.png"),
            page("handbook_03.png"),
            page("handbook_04.png"),
            page("handbook_05.png"),
            page("handbook_06.png"),
            page("handbook_07.png")
    };

    /**
     * Stays within 0 to PAGES.length - 1, because only arrows that keep it in range are added.
     */
    private int pageIndex = 0;

    // Computed in init() based on available screen size.
    private int bookX;
    private int bookY;
    private int bookWidth;
    private int bookHeight;

    public MannequinHandbookScreen() {
        super(Component.m_237113_("Mannequin Handbook"));
    }

    private static ResourceLocation page(String fileName) {
        return ResourceLocation.fromNamespaceAndPath("carliesmannequins", "textures/gui/handbook/" + fileName);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int maxW = Math.min(360, this.f_96543_ - 40);
        int maxH = this.f_96544_ - 40;
        // The same factor on both axes keeps the aspect ratio; e.g. a 480x270 screen gives maxW
        // 360 and maxH 230, so scale = min(0.176, 0.169) = 0.169 and the page is 347x230 at (66,
        // 20).
        float scale = Math.min((float) maxW / TEXTURE_WIDTH, (float) maxH / TEXTURE_HEIGHT);
        this.bookWidth = Math.round(TEXTURE_WIDTH * scale);
        this.bookHeight = Math.round(TEXTURE_HEIGHT * scale);
        this.bookX = (this.f_96543_ - this.bookWidth) / 2;
        this.bookY = (this.f_96544_ - this.bookHeight) / 2;

        if (this.pageIndex > 0) {
            this.m_142416_(new PageButton(
                    this.bookX + 18,
                    this.bookY + this.bookHeight - 30,
                    false,
                    button -> {
                        this.pageIndex--;
                        rebuildPageButtons();
                    },
                    true
            ));
        }
        if (this.pageIndex < PAGES.length - 1) {
            this.m_142416_(new PageButton(
                    this.bookX + this.bookWidth - 41,
                    this.bookY + this.bookHeight - 30,
                    true,
                    button -> {
                        this.pageIndex++;
                        rebuildPageButtons();
                    },
                    true
            ));
        }
    }

    private void rebuildPageButtons() {
        // Reruns initialization so the arrows match the new page index, e.g. the back arrow
        // appears once the first page is left.
        this.m_169413_();
        this.m_7856_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        // The image is drawn at its full texture size inside a pose scaled by this factor, so it
        // lands on the bookWidth-by-bookHeight rectangle from init.
        float renderScale = (float) bookWidth / TEXTURE_WIDTH;
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(bookX, bookY, 0f);
        guiGraphics.m_280168_().m_85841_(renderScale, renderScale, 1f);
        guiGraphics.m_280163_(
                PAGES[pageIndex],
                0, 0,
                0f, 0f,
                TEXTURE_WIDTH, TEXTURE_HEIGHT,
                TEXTURE_WIDTH, TEXTURE_HEIGHT
        );
        guiGraphics.m_280168_().m_85849_();

        // Widgets are drawn after the image so the page arrows sit on top of it.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        // Don't pause the game while the handbook is open.
        return false;
    }
}
