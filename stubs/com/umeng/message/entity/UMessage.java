// Stand-in for the Umeng push SDK's UMessage (com.umeng.message.entity), which no registry serves: one message: its title, text, image and the app's own content.
package com.umeng.message.entity;

public class UMessage {

    public String title;
    public String text;
    public String img;
    public String custom;
}
