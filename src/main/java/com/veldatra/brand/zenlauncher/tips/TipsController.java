/*
 * Keeps the tips pager in step with the date gallery; setPage skips the call when the pager
 * already shows that page, so that page is not snapped again.
 */
package com.veldatra.brand.zenlauncher.tips;

/**
 * Moves the tips pager to the page the gallery selected.
 */
class TipsController {

    final TipsSetting settings;

    TipsController(TipsSetting settings) {
        this.settings = settings;
    }

    void setPage(int page) {
        if (settings.pagedView.getCurrentPage() != page) {
            settings.pagedView.setCurrentPage(page);
        }
    }
}
