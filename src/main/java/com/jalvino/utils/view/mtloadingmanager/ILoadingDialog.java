package com.jalvino.utils.view.mtloadingmanager;

/**
 * Common contract for loading dialogs; every hide variant takes a listener of the type nested in
 * LoadingDialog.
 */
public interface ILoadingDialog {

    // For showing dialog without text
    void show();

    // For showing dialog with text
    void show(String loadingText);

    // For changing text while dialog is showing
    void changeText(String text);

    // For hiding, distinguishes between normal, error and success hides
    void hide(LoadingDialog.OnDialogDismissedListener listener);
    void hideError(String failText, LoadingDialog.OnDialogDismissedListener listener);
    void hideSuccess(String successText, LoadingDialog.OnDialogDismissedListener listener);

}
