/*
 * Serializable bean for one sub-problem entry. It groups a description with three parallel
 * classifications, level, part and type, each held as a name, a picture string and a sequence
 * number. It also holds a count, a number picture and a mutable selection flag that starts false.
 */
package com.torderio.xiaofu.view.hetseekbarphoto;

import java.io.Serializable;

public class SkinSubProblemModel implements Serializable {
    private String description;
    private String levelName;
    private String levelPic;
    /**
     * The sequence ints, including partSeq and typeSeq, default to 0 when no setter has been
     * called. A 0 therefore cannot be told apart from an explicit 0.
     */
    private int levelSeq;
    private int number;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The boolean property uses the isX/setX bean pattern. The getter reads isSelected and the
     * setter writes it, with no other side effect.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Declared after the selection accessors, but they are ordinary instance fields like the
     * others. All of them default to null until set.
     */
    private String numberPic;
    private String partName;
    private String partPic;
    private int partSeq;
    private String typeName;
    private String typePic;
    private int typeSeq;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelPic() {
        return levelPic;
    }

    public void setLevelPic(String levelPic) {
        this.levelPic = levelPic;
    }

    public int getLevelSeq() {
        return levelSeq;
    }

    public void setLevelSeq(int levelSeq) {
        this.levelSeq = levelSeq;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getNumberPic() {
        return numberPic;
    }

    public void setNumberPic(String numberPic) {
        this.numberPic = numberPic;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartPic() {
        return partPic;
    }

    public void setPartPic(String partPic) {
        this.partPic = partPic;
    }

    public int getPartSeq() {
        return partSeq;
    }

    public void setPartSeq(int partSeq) {
        this.partSeq = partSeq;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypePic() {
        return typePic;
    }

    public void setTypePic(String typePic) {
        this.typePic = typePic;
    }

    public int getTypeSeq() {
        return typeSeq;
    }

    public void setTypeSeq(int typeSeq) {
        this.typeSeq = typeSeq;
    }
}
