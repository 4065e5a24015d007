package com.dallevex.hybrid.flutter.page.invoke;

/**
 * Takes a page call before the page's own methods do.
 */
public abstract class PageInvokeDelegate {

    /**
     * @return true when the call was handled
     */
    public abstract boolean invoke(PageInvokeArgument params);
}
