/*
 * Serializable advert record that holds display text, image and link URLs, a status and a type id.
 */
package com.dallevex.red.api.entity;

import com.jy.base.util.Logger;

import java.io.Serializable;

public class AdInfo implements Serializable {
    public int id;
    public String name;
    public String mcDesc;
    public String imgUrl;
    public int status;
    public String linkUrl;
    public int typeId;

    @Override
    public String toString() {
    	
    	// Every field is written to the debug log each time toString is called.
    	Logger.Default.debug("id: " + id + " name:" + name + " mcDesc: " + mcDesc + 
    			" imgUrl: " + imgUrl + " status: " + status + 
    			" linkUrl: " + linkUrl + " typeId: " + typeId);
    	
        // This returns Object's default string, so the value it returns has none of the fields
        // that were logged.
        return super.toString();
    }
}
