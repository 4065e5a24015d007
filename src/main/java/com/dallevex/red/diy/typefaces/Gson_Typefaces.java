/*
 * Serializable wrapper of a typeface list plus two integer typeface ids; toString reports the list
 * size, counting a null list as zero.
 */
package com.dallevex.red.diy.typefaces;

import java.io.Serializable;
import java.util.List;

public class Gson_Typefaces implements Serializable {
    public int typeface_id_of_diy_btn;
    public int typeface_id_of_meme;
    public List<Gson_Typeface> typefaces;

    @Override
    public String toString() {
        return "{ typefaces size:" + (typefaces == null ? 0 : typefaces.size()) + " }";
    }
}
