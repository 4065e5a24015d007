package com.dallevex.red.ui.base;

/**
 * A page of the other version that hosts the comment input (post detail, reply detail, full-screen
 * video); the comment dialog is shown over such a page.
 */
public interface BaseView {
}
