package com.dallevex.red.ui.widget;

/**
 * The helper that the other version's trend detail page keeps for its header widgets. The page
 * creates and uses it in bodies hidden by the protection shell (StartShell); its visible code only
 * names the type, so it holds no members of its own.
 */
public class WidgetHelper {
}
