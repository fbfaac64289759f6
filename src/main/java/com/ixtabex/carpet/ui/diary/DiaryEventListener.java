/*
 * Callbacks for readiness, page and flip-state changes, image clicks and render errors, one method
 * each.
 */
package com.ixtabex.carpet.ui.diary;

public interface DiaryEventListener {
    void onImageClick(String entryId);

    void onPageChanged(PageChanged pageChanged);

    void onReady();

    void onRenderError(String code, String message);

    void onStateChanged(FlipState flipState);
}
