/*
 * Gson-mapped description of a page's navigation bar: title, colors, and left and right button
 * lists whose entries parse into ButtonStyle. When parsed by Gson, fields are filled from JSON
 * keys matching their names, except the background color, which comes from a hyphenated key. Any
 * key missing from the JSON leaves its field null, the button lists included.
 */
package com.torderio.xiaofu.jsbridge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 解析navigationBar数据
 */
public class JsNavigationBarModel {

    private String title;
    /**
     * "background-color" is not a valid Java name, so the annotation maps it. A JSON key spelled
     * backgroundColor would be ignored.
     */
    @SerializedName("background-color")
    private String backgroundColor;
    private String titleColor;
    /**
     * Holds whatever the JSON array gave; it is null, not empty, when the key is absent.
     */
    private List<ButtonStyle> leftButtons;
    private List<ButtonStyle> rightButtons;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public List<ButtonStyle> getLeftButtons() {
        return leftButtons;
    }

    public List<ButtonStyle> getRightButtons() {
        return rightButtons;
    }

    public String getTitle() {
        return title;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setLeftButtons(List<ButtonStyle> leftButtons) {
        this.leftButtons = leftButtons;
    }

    public void setRightButtons(List<ButtonStyle> rightButtons) {
        this.rightButtons = rightButtons;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Serializable, unlike the outer class. Because arg is an Object, Gson fills it with whatever
     * JSON shape appears, such as a String, a Double, a map or a list.
     */
    public static class ButtonStyle implements Serializable {
        private String icon;
        private String method;
        private String type;
        private String script;
        private Object arg;
        private String target_uri;

        public String getIcon() {
            return icon;
        }

        public String getMethod() {
            return method;
        }

        public String getScript() {
            return script;
        }

        public String getType() {
            return type;
        }

        public Object getArg() {
            return arg;
        }

        public String getTarget_uri() {
            return target_uri;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setScript(String script) {
            this.script = script;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setArg(Object arg) {
            this.arg = arg;
        }

        public void setTarget_uri(String target_uri) {
            this.target_uri = target_uri;
        }
    }

}
