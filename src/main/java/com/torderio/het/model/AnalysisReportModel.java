/*
 * Holds one skin-analysis report for a photograph as a serializable tree of plain values: int
 * scores and deductions, picture strings, five Overall summaries, and nested records for single
 * skin problems and facial figure traits. No field is computed or validated here. Each value is
 * stored exactly as a setter receives it and read back by its getter, and unset ones stay 0, false
 * or null. Outer setters return this for chaining, while most nested setters return void. Six
 * problem records share SkinBaseTag, four figure records share FigurePicItem, and FaceFigurePic
 * gathers lists of those figure records.
 */
package com.torderio.het.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a whole report, with its nested records, can go through Java
 * serialization. That only succeeds if every referenced object, including whatever List
 * implementations callers pass to the setters, is serializable too.
 */
public class AnalysisReportModel implements Serializable {

    /**
     * First of five Overall fields (wrinkle, acne, moisture, pigmentation, oil). Each is a
     * separate object, so setting one never affects another. Any that is never set stays null and
     * prints as null in toString.
     */
    private Overall wrinkleOverall;
    /**
     * One of eight int deduction fields (sensitive, blackhead, pigmentation, pore, acne, wrinkle,
     * skin color, pouch). They default to 0, so a deduction that was never set reads the same as a
     * real deduction of 0. Nothing here sums them into totalScore or skinAnalysisScore.
     */
    private int sensitiveDeduction;
    /**
     * Set independently of skinAnalysisScore, and neither is kept in a range, so a caller passing
     * 150 or -5 gets that same value back.
     */
    private int totalScore;
    /**
     * One of nine fields ending in Pic on the outer model (pigmentation, similitudeStar, user,
     * pouch, acne, blackHead, pore, skinColor, wrinkle). They are opaque text to this class and
     * are never parsed or checked.
     */
    private String pigmentationPic;
    private int skinAnalysisScore;
    /**
     * A single feature record. baseSkinAnalysisData holds a list of the same type, and nothing
     * here ties this field to an element of that list.
     */
    private PhotographFigureFeature photographFigureFeature;
    /**
     * Every setter of SkinSensitive returns the object itself, so it can be built in one chained
     * expression before being passed to setSkinSensitive.
     */
    private SkinSensitive skinSensitive;
    /**
     * Plain int stored as given with no bound enforced, so a percent outside 0 to 100 is kept
     * unchanged.
     */
    private int similitudeStarPercent;
    private int blackHeadDeduction;
    /**
     * Left and right eyebrows use the same type in two fields. Each record also carries its own
     * eyebrowPart and eyebrowPartName, which this model never compares with the field it is stored
     * in.
     */
    private PhotographFigureEyebrow leftPhotographFigureEyebrow;
    private PhotographFigureEyebrow rightPhotographFigureEyebrow;
    /**
     * Read through isHasTakePhoto2_4_5, so under the JavaBeans naming rule the property name is
     * hasTakePhoto2_4_5. Renaming the field or its getter changes that property name for code that
     * finds it by reflection.
     */
    private boolean hasTakePhoto2_4_5;
    private int pigmentationDeduction;
    private String similitudeStarPic;
    /**
     * Stored independently of the four region Wrinkle fields (forehead, tear trough, nasolabial
     * folds, risorius muscle). It may reference the same object as one of them or a different one,
     * since nothing here selects or copies it.
     */
    private Wrinkle mostSeriousPhotographSkinWrinkle;
    /**
     * Face color result with an int type, a level name and a description. Unlike the problem
     * records it does not extend SkinBaseTag, so it carries no name, point or tagPic.
     */
    private PhotographSkinFacecolor photographSkinFacecolor;
    private String userPic;
    private int poreDeduction;
    private int acneDeduction;
    private PhotographFigureFurrows photographFigureFurrows;
    private String pouchPic;
    /**
     * Defaults to 0 when never set. toString prints it first.
     */
    private int photographId;
    /**
     * Holds a FaceFigurePic, that is, four lists of figure records (features, eyebrows, eye
     * shapes, furrows), not skin-problem records.
     */
    private FaceFigurePic baseSkinAnalysisData;
    /**
     * The list passed to setPhotographMedals is kept without copying, so later changes the caller
     * makes to that list show up here. It may be null or empty.
     */
    private List<Medal> photographMedals;
    private int wrinkleDeduction;
    private Overall acneOverall;
    /**
     * One of seven Acne fields (mostSeriousAcne, pimple, erythema, papules, pustule, nodule,
     * scar), all of the same type. This class never picks which one is most serious; it only
     * stores what the caller sets.
     */
    private Acne mostSeriousAcne;
    private Pouch photographSkinPouch;
    private String acnePic;
    private Overall moistureOverall;
    private String shareDesc;
    private String blackHeadPic;

    private String porePic;
    /**
     * Set separately from similitudeStarPic and similitudeStarPercent, and the three are never
     * checked against each other.
     */
    private String similitudeStarFace;
    private Wrinkle tearTrough;
    /**
     * One of five Mole fields (mole, freckles, hidingSpot, chloasma, mostSeriouspigmentation).
     * Each Mole carries its own pigmentation type, level and part values, which the model does not
     * match against the field it sits in.
     */
    private Mole mole;
    private Acne pimple;
    /**
     * SkinType is a non-static inner class. Each instance must be created from an existing report
     * (report.new SkinType()) and keeps a hidden reference to it, so serializing a SkinType also
     * writes that enclosing report.
     */
    private SkinType skinType;
    /**
     * Kept as a String, so no date or time format is parsed or enforced here.
     */
    private String measureTime;
    private Overall pigmentationOverall;

    private Wrinkle risoriusMuscle;
    /**
     * Stored as an int with no checked set of values. The figure records carry their own *Sex
     * ints, and nothing compares them with this one.
     */
    private int sex;
    private String skinColorPic;
    private Acne erythema;
    /**
     * skinTypes and skinTypeWithPics are two separate lists of the same type. Both are kept by
     * reference and may share elements or differ, since nothing here links them to each other or
     * to skinType.
     */
    private List<SkinType> skinTypes;
    private List<SkinType> skinTypeWithPics;

    private int skinColorDeduction;
    private Mole freckles;
    private Mole hidingSpot;
    private Overall oilOverall;
    private String wrinklePic;
    private Acne pustule;
    private Acne nodule;
    /**
     * Set directly rather than counted from the problem fields, so it keeps whatever the caller
     * last set even if those fields change afterwards.
     */
    private int problemNum;
    private Wrinkle nasolabialFolds;
    private Mole chloasma;
    /**
     * BlackHead carries its own blackheadNum. This model does not relate it to blackHeadDeduction
     * or blackHeadPic.
     */
    private BlackHead photographSkinBlackhead;
    private Wrinkle foreheadWrinkle;
    private Acne scar;
    /**
     * The lowercase p is repeated in getMostSeriouspigmentation and setMostSeriouspigmentation, so
     * a rename has to change the field and both accessors together.
     */
    private Mole mostSeriouspigmentation;
    private PhotographFigureEyeshape photographFigureEyeshape;
    private Acne papules;
    /**
     * SkinPore carries its own poreNum and level values, kept apart from poreDeduction and porePic
     * on the outer model.
     */
    private SkinPore photographSkinPore;
    private int pouchDeduction;


    /**
     * Getters on the outer model return fields directly with no defaults applied: ints read 0 and
     * object fields read null until their setter runs.
     */
    public int getAcneDeduction() {
        return acneDeduction;
    }

    public Overall getAcneOverall() {
        return acneOverall;
    }

    public String getAcnePic() {
        return acnePic;
    }

    /**
     * Returns the FaceFigurePic object itself, so changes made through it change this report's
     * data.
     */
    public FaceFigurePic getBaseSkinAnalysisData() {
        return baseSkinAnalysisData;
    }

    public int getBlackHeadDeduction() {
        return blackHeadDeduction;
    }

    public String getBlackHeadPic() {
        return blackHeadPic;
    }

    public Mole getChloasma() {
        return chloasma;
    }

    public Acne getErythema() {
        return erythema;
    }

    public Wrinkle getForeheadWrinkle() {
        return foreheadWrinkle;
    }

    public Mole getFreckles() {
        return freckles;
    }

    public Mole getHidingSpot() {
        return hidingSpot;
    }

    /**
     * Returns whatever record was last passed to setLeftPhotographFigureEyebrow, whatever its
     * eyebrowPart says.
     */
    public PhotographFigureEyebrow getLeftPhotographFigureEyebrow() {
        return leftPhotographFigureEyebrow;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public Overall getMoistureOverall() {
        return moistureOverall;
    }

    public Mole getMole() {
        return mole;
    }

    public Acne getMostSeriousAcne() {
        return mostSeriousAcne;
    }

    public Wrinkle getMostSeriousPhotographSkinWrinkle() {
        return mostSeriousPhotographSkinWrinkle;
    }

    public Mole getMostSeriouspigmentation() {
        return mostSeriouspigmentation;
    }

    public Wrinkle getNasolabialFolds() {
        return nasolabialFolds;
    }

    public Acne getNodule() {
        return nodule;
    }

    public Overall getOilOverall() {
        return oilOverall;
    }

    public Acne getPapules() {
        return papules;
    }

    public PhotographFigureEyeshape getPhotographFigureEyeshape() {
        return photographFigureEyeshape;
    }

    public PhotographFigureFeature getPhotographFigureFeature() {
        return photographFigureFeature;
    }

    public PhotographFigureFurrows getPhotographFigureFurrows() {
        return photographFigureFurrows;
    }

    public int getPhotographId() {
        return photographId;
    }

    /**
     * Returns the same list object that was set, not a copy, so adding to it changes this report.
     */
    public List<Medal> getPhotographMedals() {
        return photographMedals;
    }

    public BlackHead getPhotographSkinBlackhead() {
        return photographSkinBlackhead;
    }

    public PhotographSkinFacecolor getPhotographSkinFacecolor() {
        return photographSkinFacecolor;
    }

    public SkinPore getPhotographSkinPore() {
        return photographSkinPore;
    }

    public Pouch getPhotographSkinPouch() {
        return photographSkinPouch;
    }

    public int getPigmentationDeduction() {
        return pigmentationDeduction;
    }

    public Overall getPigmentationOverall() {
        return pigmentationOverall;
    }

    public String getPigmentationPic() {
        return pigmentationPic;
    }

    public Acne getPimple() {
        return pimple;
    }

    public int getPoreDeduction() {
        return poreDeduction;
    }

    public String getPorePic() {
        return porePic;
    }

    public int getPouchDeduction() {
        return pouchDeduction;
    }

    public String getPouchPic() {
        return pouchPic;
    }

    public int getProblemNum() {
        return problemNum;
    }

    public Acne getPustule() {
        return pustule;
    }

    public PhotographFigureEyebrow getRightPhotographFigureEyebrow() {
        return rightPhotographFigureEyebrow;
    }

    public Wrinkle getRisoriusMuscle() {
        return risoriusMuscle;
    }

    public Acne getScar() {
        return scar;
    }

    public int getSensitiveDeduction() {
        return sensitiveDeduction;
    }

    public int getSex() {
        return sex;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getSimilitudeStarFace() {
        return similitudeStarFace;
    }

    public int getSimilitudeStarPercent() {
        return similitudeStarPercent;
    }

    public String getSimilitudeStarPic() {
        return similitudeStarPic;
    }

    public int getSkinAnalysisScore() {
        return skinAnalysisScore;
    }

    public int getSkinColorDeduction() {
        return skinColorDeduction;
    }

    public String getSkinColorPic() {
        return skinColorPic;
    }

    public SkinSensitive getSkinSensitive() {
        return skinSensitive;
    }

    public SkinType getSkinType() {
        return skinType;
    }

    /**
     * Like getSkinTypes, this returns the stored list reference itself.
     */
    public List<SkinType> getSkinTypeWithPics() {
        return skinTypeWithPics;
    }

    public List<SkinType> getSkinTypes() {
        return skinTypes;
    }

    public Wrinkle getTearTrough() {
        return tearTrough;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getWrinkleDeduction() {
        return wrinkleDeduction;
    }

    public Overall getWrinkleOverall() {
        return wrinkleOverall;
    }

    public String getWrinklePic() {
        return wrinklePic;
    }

    /**
     * Uses the is prefix because the field is a boolean. It reads false until
     * setHasTakePhoto2_4_5(true) runs.
     */
    public boolean isHasTakePhoto2_4_5() {
        return hasTakePhoto2_4_5;
    }

    /**
     * Every setter on the outer model returns this, so a report can be filled in one chain, for
     * example new AnalysisReportModel().setTotalScore(80).setAcneDeduction(5). No value is
     * range-checked, and a later call for the same field simply overwrites the earlier one.
     */
    public AnalysisReportModel setAcneDeduction(int acneDeduction) {
        this.acneDeduction = acneDeduction;
        return this;
    }

    public AnalysisReportModel setAcneOverall(Overall acneOverall) {
        this.acneOverall = acneOverall;
        return this;
    }

    public AnalysisReportModel setAcnePic(String acnePic) {
        this.acnePic = acnePic;
        return this;
    }

    /**
     * Stores the FaceFigurePic reference. Its own setters also return itself, so it can be filled
     * by chaining before being passed here.
     */
    public AnalysisReportModel setBaseSkinAnalysisData(FaceFigurePic baseSkinAnalysisData) {
        this.baseSkinAnalysisData = baseSkinAnalysisData;
        return this;
    }

    public AnalysisReportModel setBlackHeadDeduction(int blackHeadDeduction) {
        this.blackHeadDeduction = blackHeadDeduction;
        return this;
    }

    public AnalysisReportModel setBlackHeadPic(String blackHeadPic) {
        this.blackHeadPic = blackHeadPic;
        return this;
    }

    public AnalysisReportModel setChloasma(Mole chloasma) {
        this.chloasma = chloasma;
        return this;
    }

    public AnalysisReportModel setErythema(Acne erythema) {
        this.erythema = erythema;
        return this;
    }

    public AnalysisReportModel setForeheadWrinkle(Wrinkle foreheadWrinkle) {
        this.foreheadWrinkle = foreheadWrinkle;
        return this;
    }

    public AnalysisReportModel setFreckles(Mole freckles) {
        this.freckles = freckles;
        return this;
    }

    public AnalysisReportModel setHasTakePhoto2_4_5(boolean hasTakePhoto2_4_5) {
        this.hasTakePhoto2_4_5 = hasTakePhoto2_4_5;
        return this;
    }

    public AnalysisReportModel setHidingSpot(Mole hidingSpot) {
        this.hidingSpot = hidingSpot;
        return this;
    }

    /**
     * Nothing checks that the record passed here has a left eyebrowPart. The right-hand setter
     * further down behaves the same way.
     */
    public AnalysisReportModel setLeftPhotographFigureEyebrow(PhotographFigureEyebrow leftPhotographFigureEyebrow) {
        this.leftPhotographFigureEyebrow = leftPhotographFigureEyebrow;
        return this;
    }

    public AnalysisReportModel setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
        return this;
    }

    public AnalysisReportModel setMoistureOverall(Overall moistureOverall) {
        this.moistureOverall = moistureOverall;
        return this;
    }

    public AnalysisReportModel setMole(Mole mole) {
        this.mole = mole;
        return this;
    }

    public AnalysisReportModel setMostSeriousAcne(Acne mostSeriousAcne) {
        this.mostSeriousAcne = mostSeriousAcne;
        return this;
    }

    public AnalysisReportModel setMostSeriousPhotographSkinWrinkle(Wrinkle mostSeriousPhotographSkinWrinkle) {
        this.mostSeriousPhotographSkinWrinkle = mostSeriousPhotographSkinWrinkle;
        return this;
    }

    public AnalysisReportModel setMostSeriouspigmentation(Mole mostSeriouspigmentation) {
        this.mostSeriouspigmentation = mostSeriouspigmentation;
        return this;
    }

    public AnalysisReportModel setNasolabialFolds(Wrinkle nasolabialFolds) {
        this.nasolabialFolds = nasolabialFolds;
        return this;
    }

    public AnalysisReportModel setNodule(Acne nodule) {
        this.nodule = nodule;
        return this;
    }

    public AnalysisReportModel setOilOverall(Overall oilOverall) {
        this.oilOverall = oilOverall;
        return this;
    }

    public AnalysisReportModel setPapules(Acne papules) {
        this.papules = papules;
        return this;
    }

    public AnalysisReportModel setPhotographFigureEyeshape(PhotographFigureEyeshape photographFigureEyeshape) {
        this.photographFigureEyeshape = photographFigureEyeshape;
        return this;
    }

    public AnalysisReportModel setPhotographFigureFeature(PhotographFigureFeature photographFigureFeature) {
        this.photographFigureFeature = photographFigureFeature;
        return this;
    }

    public AnalysisReportModel setPhotographFigureFurrows(PhotographFigureFurrows photographFigureFurrows) {
        this.photographFigureFurrows = photographFigureFurrows;
        return this;
    }

    public AnalysisReportModel setPhotographId(int photographId) {
        this.photographId = photographId;
        return this;
    }

    /**
     * Passing null clears the medals. A non-null list is stored by reference, not copied.
     */
    public AnalysisReportModel setPhotographMedals(List<Medal> photographMedals) {
        this.photographMedals = photographMedals;
        return this;
    }

    public AnalysisReportModel setPhotographSkinBlackhead(BlackHead photographSkinBlackhead) {
        this.photographSkinBlackhead = photographSkinBlackhead;
        return this;
    }

    public AnalysisReportModel setPhotographSkinFacecolor(PhotographSkinFacecolor photographSkinFacecolor) {
        this.photographSkinFacecolor = photographSkinFacecolor;
        return this;
    }

    public AnalysisReportModel setPhotographSkinPore(SkinPore photographSkinPore) {
        this.photographSkinPore = photographSkinPore;
        return this;
    }

    public AnalysisReportModel setPhotographSkinPouch(Pouch photographSkinPouch) {
        this.photographSkinPouch = photographSkinPouch;
        return this;
    }

    public AnalysisReportModel setPigmentationDeduction(int pigmentationDeduction) {
        this.pigmentationDeduction = pigmentationDeduction;
        return this;
    }

    public AnalysisReportModel setPigmentationOverall(Overall pigmentationOverall) {
        this.pigmentationOverall = pigmentationOverall;
        return this;
    }

    public AnalysisReportModel setPigmentationPic(String pigmentationPic) {
        this.pigmentationPic = pigmentationPic;
        return this;
    }

    public AnalysisReportModel setPimple(Acne pimple) {
        this.pimple = pimple;
        return this;
    }

    public AnalysisReportModel setPoreDeduction(int poreDeduction) {
        this.poreDeduction = poreDeduction;
        return this;
    }

    public AnalysisReportModel setPorePic(String porePic) {
        this.porePic = porePic;
        return this;
    }

    public AnalysisReportModel setPouchDeduction(int pouchDeduction) {
        this.pouchDeduction = pouchDeduction;
        return this;
    }

    public AnalysisReportModel setPouchPic(String pouchPic) {
        this.pouchPic = pouchPic;
        return this;
    }

    public AnalysisReportModel setProblemNum(int problemNum) {
        this.problemNum = problemNum;
        return this;
    }

    public AnalysisReportModel setPustule(Acne pustule) {
        this.pustule = pustule;
        return this;
    }

    public AnalysisReportModel setRightPhotographFigureEyebrow(PhotographFigureEyebrow rightPhotographFigureEyebrow) {
        this.rightPhotographFigureEyebrow = rightPhotographFigureEyebrow;
        return this;
    }

    public AnalysisReportModel setRisoriusMuscle(Wrinkle risoriusMuscle) {
        this.risoriusMuscle = risoriusMuscle;
        return this;
    }

    public AnalysisReportModel setScar(Acne scar) {
        this.scar = scar;
        return this;
    }

    public AnalysisReportModel setSensitiveDeduction(int sensitiveDeduction) {
        this.sensitiveDeduction = sensitiveDeduction;
        return this;
    }

    public AnalysisReportModel setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public AnalysisReportModel setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
        return this;
    }

    public AnalysisReportModel setSimilitudeStarFace(String similitudeStarFace) {
        this.similitudeStarFace = similitudeStarFace;
        return this;
    }

    public AnalysisReportModel setSimilitudeStarPercent(int similitudeStarPercent) {
        this.similitudeStarPercent = similitudeStarPercent;
        return this;
    }

    public AnalysisReportModel setSimilitudeStarPic(String similitudeStarPic) {
        this.similitudeStarPic = similitudeStarPic;
        return this;
    }

    public AnalysisReportModel setSkinAnalysisScore(int skinAnalysisScore) {
        this.skinAnalysisScore = skinAnalysisScore;
        return this;
    }

    public AnalysisReportModel setSkinColorDeduction(int skinColorDeduction) {
        this.skinColorDeduction = skinColorDeduction;
        return this;
    }

    public AnalysisReportModel setSkinColorPic(String skinColorPic) {
        this.skinColorPic = skinColorPic;
        return this;
    }

    public AnalysisReportModel setSkinSensitive(SkinSensitive skinSensitive) {
        this.skinSensitive = skinSensitive;
        return this;
    }

    /**
     * The argument must be an inner instance created from some AnalysisReportModel, which need not
     * be this one.
     */
    public AnalysisReportModel setSkinType(SkinType skinType) {
        this.skinType = skinType;
        return this;
    }

    public AnalysisReportModel setSkinTypeWithPics(List<SkinType> skinTypeWithPics) {
        this.skinTypeWithPics = skinTypeWithPics;
        return this;
    }

    /**
     * Stores the list reference as given. Its elements are inner SkinType instances tied to
     * whichever report created them.
     */
    public AnalysisReportModel setSkinTypes(List<SkinType> skinTypes) {
        this.skinTypes = skinTypes;
        return this;
    }

    public AnalysisReportModel setTearTrough(Wrinkle tearTrough) {
        this.tearTrough = tearTrough;
        return this;
    }

    public AnalysisReportModel setTotalScore(int totalScore) {
        this.totalScore = totalScore;
        return this;
    }

    public AnalysisReportModel setUserPic(String userPic) {
        this.userPic = userPic;
        return this;
    }

    public AnalysisReportModel setWrinkleDeduction(int wrinkleDeduction) {
        this.wrinkleDeduction = wrinkleDeduction;
        return this;
    }

    public AnalysisReportModel setWrinkleOverall(Overall wrinkleOverall) {
        this.wrinkleOverall = wrinkleOverall;
        return this;
    }

    public AnalysisReportModel setWrinklePic(String wrinklePic) {
        this.wrinklePic = wrinklePic;
        return this;
    }

    /**
     * Feature record, exposed through FigurePicItem as featureName and featurePic. Only
     * setFeatureFigurePic returns this; every other setter returns void, so only that call can
     * start a chain.
     */
    public static class PhotographFigureFeature implements FigurePicItem, Serializable{

        private int featureId;
        private String featureValue;
        private String featureName;
        private int featureSex;
        private String featurePic;
        /**
         * Kept as one String; this class never splits or checks it.
         */
        private String tagIds;
        /**
         * Separate from featurePic, and not what getPic returns.
         */
        private String featureFigurePic;

        public String getFeatureFigurePic() {
            return featureFigurePic;
        }

        public int getFeatureId() {
            return featureId;
        }

        public String getFeatureName() {
            return featureName;
        }

        public String getFeaturePic() {
            return featurePic;
        }

        public int getFeatureSex() {
            return featureSex;
        }

        public String getFeatureValue() {
            return featureValue;
        }

        /**
         * Satisfies FigurePicItem.getName by returning featureName, so the same value is reachable
         * through both getName and getFeatureName.
         */
        @Override
        public String getName() {
            return featureName;
        }

        /**
         * Returns featurePic, not featureFigurePic, so code that reads items through FigurePicItem
         * never sees the figure picture.
         */
        @Override
        public String getPic() {
            return featurePic;
        }

        public String getTagIds() {
            return tagIds;
        }

        /**
         * The only chainable setter in this class. It returns this, unlike the void setters below.
         */
        public PhotographFigureFeature setFeatureFigurePic(String featureFigurePic) {
            this.featureFigurePic = featureFigurePic;
            return this;
        }

        public void setFeatureId(int featureId) {
            this.featureId = featureId;
        }

        public void setFeatureName(String featureName) {
            this.featureName = featureName;
        }

        public void setFeaturePic(String featurePic) {
            this.featurePic = featurePic;
        }

        public void setFeatureSex(int featureSex) {
            this.featureSex = featureSex;
        }

        public void setFeatureValue(String featureValue) {
            this.featureValue = featureValue;
        }

        public void setTagIds(String tagIds) {
            this.tagIds = tagIds;
        }

        /**
         * Prints all seven fields. String values are wrapped in single quotes, so an unset one
         * prints as 'null'.
         */
        @Override
        public String toString() {
            return "PhotographFigureFeature{" +
                    "featureId=" + featureId +
                    ", featureValue='" + featureValue + '\'' +
                    ", featureName='" + featureName + '\'' +
                    ", featureSex=" + featureSex +
                    ", featurePic='" + featurePic + '\'' +
                    ", tagIds='" + tagIds + '\'' +
                    ", featureFigurePic='" + featureFigurePic + '\'' +
                    '}';
        }
    }

    /**
     * Face color result: an int type plus two strings, with void setters and no SkinBaseTag
     * fields.
     */
    public static class PhotographSkinFacecolor implements Serializable{

        private String facecolorLevelName;
        private String description;
        private int facecolorResultType;

        public String getDescription() {
            return description;
        }

        public String getFacecolorLevelName() {
            return facecolorLevelName;
        }

        public int getFacecolorResultType() {
            return facecolorResultType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFacecolorLevelName(String facecolorLevelName) {
            this.facecolorLevelName = facecolorLevelName;
        }

        public void setFacecolorResultType(int facecolorResultType) {
            this.facecolorResultType = facecolorResultType;
        }

        @Override
        public String toString() {
            return "PhotographSkinFacecolor{" +
                    "facecolorResultType=" + facecolorResultType +
                    ", facecolorLevelName='" + facecolorLevelName + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * Shared summary shape used by the five *Overall fields of the report: an int number, an int
     * level and a maskPath string, none of them range-checked.
     */
    public static class Overall implements Serializable {

        private int number;
        private int level;
        private String maskPath;

        public int getLevel() {
            return level;
        }

        public String getMaskPath() {
            return maskPath;
        }

        public int getNumber() {
            return number;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMaskPath(String maskPath) {
            this.maskPath = maskPath;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * For example, number 3, level 2 and a maskPath never set print as Overall{number=3,
         * level=2, maskPath='null'}.
         */
        @Override
        public String toString() {
            return "Overall{" +
                    "number=" + number +
                    ", level=" + level +
                    ", maskPath='" + maskPath + '\'' +
                    '}';
        }
    }

    /**
     * Pigmentation record used by five report fields. It inherits name, point and tagPic from
     * SkinBaseTag and adds an id and type, level and part values, each as an int plus a name
     * string. It also has three picture strings and a description.
     */
    public static class Mole extends SkinBaseTag implements Serializable{

        /**
         * Separate from the report's own pigmentationPic; setting one leaves the other unchanged.
         */
        private String pigmentationPic;
        private int pigmentationTypeSeq;
        private String pigmentationTypeName;
        private int pigmentationLevelSeq;
        private String pigmentationLevelName;
        private int pigmentationPart;
        private String pigmentationPartName;
        private int pigmentationId;
        private String description;
        private String pigmentationTypePic;
        private String pigmentationLevelPic;

        public String getDescription() {
            return description;
        }

        public int getPigmentationId() {
            return pigmentationId;
        }

        public String getPigmentationLevelName() {
            return pigmentationLevelName;
        }

        public String getPigmentationLevelPic() {
            return pigmentationLevelPic;
        }

        public int getPigmentationLevelSeq() {
            return pigmentationLevelSeq;
        }

        public int getPigmentationPart() {
            return pigmentationPart;
        }

        public String getPigmentationPartName() {
            return pigmentationPartName;
        }

        public String getPigmentationPic() {
            return pigmentationPic;
        }

        public String getPigmentationTypeName() {
            return pigmentationTypeName;
        }

        public String getPigmentationTypePic() {
            return pigmentationTypePic;
        }

        public int getPigmentationTypeSeq() {
            return pigmentationTypeSeq;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPigmentationId(int pigmentationId) {
            this.pigmentationId = pigmentationId;
        }

        public void setPigmentationLevelName(String pigmentationLevelName) {
            this.pigmentationLevelName = pigmentationLevelName;
        }

        public void setPigmentationLevelPic(String pigmentationLevelPic) {
            this.pigmentationLevelPic = pigmentationLevelPic;
        }

        public void setPigmentationLevelSeq(int pigmentationLevelSeq) {
            this.pigmentationLevelSeq = pigmentationLevelSeq;
        }

        public void setPigmentationPart(int pigmentationPart) {
            this.pigmentationPart = pigmentationPart;
        }

        public void setPigmentationPartName(String pigmentationPartName) {
            this.pigmentationPartName = pigmentationPartName;
        }

        public void setPigmentationPic(String pigmentationPic) {
            this.pigmentationPic = pigmentationPic;
        }

        public void setPigmentationTypeName(String pigmentationTypeName) {
            this.pigmentationTypeName = pigmentationTypeName;
        }

        public void setPigmentationTypePic(String pigmentationTypePic) {
            this.pigmentationTypePic = pigmentationTypePic;
        }

        public void setPigmentationTypeSeq(int pigmentationTypeSeq) {
            this.pigmentationTypeSeq = pigmentationTypeSeq;
        }

        /**
         * Leaves out pigmentationTypePic, pigmentationLevelPic and the inherited SkinBaseTag
         * fields. It does not call super.toString, so none of those values appear in this output.
         */
        @Override
        public String toString() {
            return "Mole{" +
                    "pigmentationId=" + pigmentationId +
                    ", pigmentationTypeSeq=" + pigmentationTypeSeq +
                    ", pigmentationTypeName='" + pigmentationTypeName + '\'' +
                    ", pigmentationLevelSeq=" + pigmentationLevelSeq +
                    ", pigmentationLevelName='" + pigmentationLevelName + '\'' +
                    ", pigmentationPart=" + pigmentationPart +
                    ", pigmentationPartName='" + pigmentationPartName + '\'' +
                    ", pigmentationPic='" + pigmentationPic + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * Blackhead record: an id, a count, a level seq and name, two picture strings and a
     * description, on top of the SkinBaseTag fields. All of its setters return void.
     */
    public static class BlackHead extends SkinBaseTag implements Serializable{

        private int blackheadId;
        private int blackheadNum;
        private int blackheadLevelSeq;
        private String blackheadLevelName;
        private String blackheadNumberPic;
        private String blackheadLevelPic;
        private String description;

        public int getBlackheadId() {
            return blackheadId;
        }

        public String getBlackheadLevelName() {
            return blackheadLevelName;
        }

        public String getBlackheadLevelPic() {
            return blackheadLevelPic;
        }

        public int getBlackheadLevelSeq() {
            return blackheadLevelSeq;
        }

        public int getBlackheadNum() {
            return blackheadNum;
        }

        public String getBlackheadNumberPic() {
            return blackheadNumberPic;
        }

        public String getDescription() {
            return description;
        }

        public void setBlackheadId(int blackheadId) {
            this.blackheadId = blackheadId;
        }

        public void setBlackheadLevelName(String blackheadLevelName) {
            this.blackheadLevelName = blackheadLevelName;
        }

        public void setBlackheadLevelPic(String blackheadLevelPic) {
            this.blackheadLevelPic = blackheadLevelPic;
        }

        public void setBlackheadLevelSeq(int blackheadLevelSeq) {
            this.blackheadLevelSeq = blackheadLevelSeq;
        }

        public void setBlackheadNum(int blackheadNum) {
            this.blackheadNum = blackheadNum;
        }

        public void setBlackheadNumberPic(String blackheadNumberPic) {
            this.blackheadNumberPic = blackheadNumberPic;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Prints the seven fields declared here, but none of the inherited name, point or tagPic.
         */
        @Override
        public String toString() {
            return "BlackHead{" +
                    "blackheadId=" + blackheadId +
                    ", blackheadNum=" + blackheadNum +
                    ", blackheadLevelSeq=" + blackheadLevelSeq +
                    ", blackheadLevelName='" + blackheadLevelName + '\'' +
                    ", blackheadNumberPic='" + blackheadNumberPic + '\'' +
                    ", blackheadLevelPic='" + blackheadLevelPic + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * Furrows record with the same shape as PhotographFigureFeature, except that its type is the
     * int furrowsType instead of a string value. Through FigurePicItem it exposes furrowsName and
     * furrowsPic.
     */
    public static class PhotographFigureFurrows implements FigurePicItem, Serializable{

        private int furrowsId;
        private int furrowsType;
        private String furrowsName;
        private int furrowsSex;
        private String furrowsPic;
        private String tagIds;
        private String furrowsFigurePic;

        public String getFurrowsFigurePic() {
            return furrowsFigurePic;
        }

        public int getFurrowsId() {
            return furrowsId;
        }

        public String getFurrowsName() {
            return furrowsName;
        }

        public String getFurrowsPic() {
            return furrowsPic;
        }

        public int getFurrowsSex() {
            return furrowsSex;
        }

        public int getFurrowsType() {
            return furrowsType;
        }

        @Override
        public String getName() {
            return furrowsName;
        }

        /**
         * Returns furrowsPic, so furrowsFigurePic is reachable only through getFurrowsFigurePic.
         */
        @Override
        public String getPic() {
            return furrowsPic;
        }

        public String getTagIds() {
            return tagIds;
        }

        /**
         * The only setter in this class that returns this. The others are void and end any chain.
         */
        public PhotographFigureFurrows setFurrowsFigurePic(String furrowsFigurePic) {
            this.furrowsFigurePic = furrowsFigurePic;
            return this;
        }

        public void setFurrowsId(int furrowsId) {
            this.furrowsId = furrowsId;
        }

        public void setFurrowsName(String furrowsName) {
            this.furrowsName = furrowsName;
        }

        public void setFurrowsPic(String furrowsPic) {
            this.furrowsPic = furrowsPic;
        }

        public void setFurrowsSex(int furrowsSex) {
            this.furrowsSex = furrowsSex;
        }

        public void setFurrowsType(int furrowsType) {
            this.furrowsType = furrowsType;
        }

        public void setTagIds(String tagIds) {
            this.tagIds = tagIds;
        }

        /**
         * Prints all seven fields, with strings quoted.
         */
        @Override
        public String toString() {
            return "PhotographFigureFurrows{" +
                    "furrowsId=" + furrowsId +
                    ", furrowsType=" + furrowsType +
                    ", furrowsName='" + furrowsName + '\'' +
                    ", furrowsSex=" + furrowsSex +
                    ", furrowsPic='" + furrowsPic + '\'' +
                    ", tagIds='" + tagIds + '\'' +
                    ", furrowsFigurePic='" + furrowsFigurePic + '\'' +
                    '}';
        }
    }

    /**
     * Eye shape record. Eyelid, width and up-down are separate ints with no range checks,
     * alongside a name, a sex value, a picture, tagIds and a figure picture.
     */
    public static class PhotographFigureEyeshape implements FigurePicItem, Serializable{

        private int eyeshapeId;
        private String eyeshapeName;
        private int eyeshapeEyelid;
        private int eyeshapeWidth;
        private int eyeshapeUpdown;
        private int eyeshapeSex;
        private String eyeshapePic;
        private String tagIds;
        private String eyeshapeFigurePic;

        public int getEyeshapeEyelid() {
            return eyeshapeEyelid;
        }

        public String getEyeshapeFigurePic() {
            return eyeshapeFigurePic;
        }

        public int getEyeshapeId() {
            return eyeshapeId;
        }

        public String getEyeshapeName() {
            return eyeshapeName;
        }

        public String getEyeshapePic() {
            return eyeshapePic;
        }

        public int getEyeshapeSex() {
            return eyeshapeSex;
        }

        public int getEyeshapeUpdown() {
            return eyeshapeUpdown;
        }

        public int getEyeshapeWidth() {
            return eyeshapeWidth;
        }

        /**
         * getName and getPic return eyeshapeName and eyeshapePic, which is how FigurePicItem
         * callers see this record.
         */
        @Override
        public String getName() {
            return eyeshapeName;
        }

        @Override
        public String getPic() {
            return eyeshapePic;
        }

        public String getTagIds() {
            return tagIds;
        }

        public void setEyeshapeEyelid(int eyeshapeEyelid) {
            this.eyeshapeEyelid = eyeshapeEyelid;
        }

        /**
         * Returns this, unlike every other setter in this class. It can start a chain, but nothing
         * can follow a void setter.
         */
        public PhotographFigureEyeshape setEyeshapeFigurePic(String eyeshapeFigurePic) {
            this.eyeshapeFigurePic = eyeshapeFigurePic;
            return this;
        }

        public void setEyeshapeId(int eyeshapeId) {
            this.eyeshapeId = eyeshapeId;
        }

        public void setEyeshapeName(String eyeshapeName) {
            this.eyeshapeName = eyeshapeName;
        }

        public void setEyeshapePic(String eyeshapePic) {
            this.eyeshapePic = eyeshapePic;
        }

        public void setEyeshapeSex(int eyeshapeSex) {
            this.eyeshapeSex = eyeshapeSex;
        }

        public void setEyeshapeUpdown(int eyeshapeUpdown) {
            this.eyeshapeUpdown = eyeshapeUpdown;
        }

        public void setEyeshapeWidth(int eyeshapeWidth) {
            this.eyeshapeWidth = eyeshapeWidth;
        }

        public void setTagIds(String tagIds) {
            this.tagIds = tagIds;
        }

        /**
         * Prints all nine fields in declaration order.
         */
        @Override
        public String toString() {
            return "PhotographFigureEyeshape{" +
                    "eyeshapeId=" + eyeshapeId +
                    ", eyeshapeName='" + eyeshapeName + '\'' +
                    ", eyeshapeEyelid=" + eyeshapeEyelid +
                    ", eyeshapeWidth=" + eyeshapeWidth +
                    ", eyeshapeUpdown=" + eyeshapeUpdown +
                    ", eyeshapeSex=" + eyeshapeSex +
                    ", eyeshapePic='" + eyeshapePic + '\'' +
                    ", tagIds='" + tagIds + '\'' +
                    ", eyeshapeFigurePic='" + eyeshapeFigurePic + '\'' +
                    '}';
        }
    }

    /**
     * Bundle of four lists, one per figure record type. Every setter returns this, and each list
     * is stored by reference, so the caller's later changes show through the getters. Any list
     * left unset is null, not empty.
     */
    public static class FaceFigurePic implements Serializable {
        private List<PhotographFigureFeature> photographFigureFeatures;
        private List<PhotographFigureEyebrow> photographFigureEyebrows;
        private List<PhotographFigureEyeshape> photographFigureEyeshapes;
        private List<PhotographFigureFurrows> photographFigureFurrows;

        public List<PhotographFigureEyebrow> getPhotographFigureEyebrows() {
            return photographFigureEyebrows;
        }

        public List<PhotographFigureEyeshape> getPhotographFigureEyeshapes() {
            return photographFigureEyeshapes;
        }

        public List<PhotographFigureFeature> getPhotographFigureFeatures() {
            return photographFigureFeatures;
        }

        public List<PhotographFigureFurrows> getPhotographFigureFurrows() {
            return photographFigureFurrows;
        }

        public FaceFigurePic setPhotographFigureEyebrows(List<PhotographFigureEyebrow> photographFigureEyebrows) {
            this.photographFigureEyebrows = photographFigureEyebrows;
            return this;
        }

        public FaceFigurePic setPhotographFigureEyeshapes(List<PhotographFigureEyeshape> photographFigureEyeshapes) {
            this.photographFigureEyeshapes = photographFigureEyeshapes;
            return this;
        }

        public FaceFigurePic setPhotographFigureFeatures(List<PhotographFigureFeature> photographFigureFeatures) {
            this.photographFigureFeatures = photographFigureFeatures;
            return this;
        }

        public FaceFigurePic setPhotographFigureFurrows(List<PhotographFigureFurrows> photographFigureFurrows) {
            this.photographFigureFurrows = photographFigureFurrows;
            return this;
        }

        /**
         * Prints each list through its own toString, so the output grows with the number of
         * entries, and an unset list prints as null.
         */
        @Override
        public String toString() {
            return "FaceFigurePic{" +
                    "photographFigureFeatures=" + photographFigureFeatures +
                    ", photographFigureEyebrows=" + photographFigureEyebrows +
                    ", photographFigureEyeshapes=" + photographFigureEyeshapes +
                    ", photographFigureFurrows=" + photographFigureFurrows +
                    '}';
        }
    }

    /**
     * Common base for the six problem records (Mole, BlackHead, Acne, Wrinkle, Pouch, SkinPore).
     * It adds a name, an int point and a tag picture to what it inherits from BaseTag. Its getName
     * matches FigurePicItem's signature, but this class does not implement that interface.
     */
    public static class SkinBaseTag extends BaseTag {

        private String name;
        /**
         * Plain int with no range. Nothing in this file reads it to compute any score.
         */
        private int point;
        private String tagPic;

        public String getName() {
            return name;
        }

        public int getPoint() {
            return point;
        }

        public String getTagPic() {
            return tagPic;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setTagPic(String tagPic) {
            this.tagPic = tagPic;
        }

        /**
         * Only objects whose class is SkinBaseTag itself use this. All six subclasses here
         * override toString without calling super, so name, point and tagPic never show in their
         * output.
         */
        @Override
        public String toString() {
            return "SkinBaseTag{" +
                    "name='" + name + '\'' +
                    ", point=" + point +
                    ", tagPic='" + tagPic + '\'' +
                    '}';
        }
    }

    /**
     * Eyebrow record. eyebrowPart and eyebrowPartName describe which part it is, and the report
     * stores two of these in separate left and right fields. eyebrowSeq is an int separate from
     * eyebrowId.
     */
    public static class PhotographFigureEyebrow implements FigurePicItem, Serializable {

        private int eyebrowId;
        private int eyebrowSeq;
        private String eyebrowName;
        private int eyebrowSex;
        private int eyebrowPart;
        private String eyebrowPartName;
        private String eyebrowPic;
        private String tagIds;
        private String eyebrowFigurePic;

        public String getEyebrowFigurePic() {
            return eyebrowFigurePic;
        }

        public int getEyebrowId() {
            return eyebrowId;
        }

        public String getEyebrowName() {
            return eyebrowName;
        }

        public int getEyebrowPart() {
            return eyebrowPart;
        }

        public String getEyebrowPartName() {
            return eyebrowPartName;
        }

        public String getEyebrowPic() {
            return eyebrowPic;
        }

        public int getEyebrowSeq() {
            return eyebrowSeq;
        }

        public int getEyebrowSex() {
            return eyebrowSex;
        }

        @Override
        public String getName() {
            return eyebrowName;
        }

        /**
         * Returns eyebrowPic for FigurePicItem callers; eyebrowFigurePic stays separate.
         */
        @Override
        public String getPic() {
            return eyebrowPic;
        }

        public String getTagIds() {
            return tagIds;
        }

        /**
         * The only setter in this class that returns this.
         */
        public PhotographFigureEyebrow setEyebrowFigurePic(String eyebrowFigurePic) {
            this.eyebrowFigurePic = eyebrowFigurePic;
            return this;
        }

        public void setEyebrowId(int eyebrowId) {
            this.eyebrowId = eyebrowId;
        }

        public void setEyebrowName(String eyebrowName) {
            this.eyebrowName = eyebrowName;
        }

        public void setEyebrowPart(int eyebrowPart) {
            this.eyebrowPart = eyebrowPart;
        }

        public void setEyebrowPartName(String eyebrowPartName) {
            this.eyebrowPartName = eyebrowPartName;
        }

        public void setEyebrowPic(String eyebrowPic) {
            this.eyebrowPic = eyebrowPic;
        }

        public void setEyebrowSeq(int eyebrowSeq) {
            this.eyebrowSeq = eyebrowSeq;
        }

        public void setEyebrowSex(int eyebrowSex) {
            this.eyebrowSex = eyebrowSex;
        }

        public void setTagIds(String tagIds) {
            this.tagIds = tagIds;
        }

        /**
         * Prints all nine fields, with strings quoted.
         */
        @Override
        public String toString() {
            return "PhotographFigureEyebrow{" +
                    "eyebrowId=" + eyebrowId +
                    ", eyebrowSeq=" + eyebrowSeq +
                    ", eyebrowName='" + eyebrowName + '\'' +
                    ", eyebrowSex=" + eyebrowSex +
                    ", eyebrowPart=" + eyebrowPart +
                    ", eyebrowPartName='" + eyebrowPartName + '\'' +
                    ", eyebrowPic='" + eyebrowPic + '\'' +
                    ", tagIds='" + tagIds + '\'' +
                    ", eyebrowFigurePic='" + eyebrowFigurePic + '\'' +
                    '}';
        }
    }

    /**
     * Medal entry held in the report's photographMedals list: a picture, a name and a type, all
     * strings. Only setType returns this.
     */
    public static class Medal implements Serializable{

        private String medalPic;
        private String medalName;
        private String type;

        public String getMedalName() {
            return medalName;
        }

        public String getMedalPic() {
            return medalPic;
        }

        public String getType() {
            return type;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public void setMedalPic(String medalPic) {
            this.medalPic = medalPic;
        }

        public Medal setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Prints the name first, then the picture and type, all quoted.
         */
        @Override
        public String toString() {
            return "Medal{" +
                    "medalName='" + medalName + '\'' +
                    ", medalPic='" + medalPic + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * Acne record used by seven report fields. It holds a count, an id, part, level and type
     * values (each an int plus a name), three picture strings and a description, and inherits the
     * SkinBaseTag fields.
     */
    public static class Acne extends SkinBaseTag implements Serializable{

        private int acneNum;
        private int acnePart;
        private String acnePartName;
        private int acneLevelSeq;
        private String acneLevelName;
        private int acneId;
        private int acneTypeSeq;
        private String acneTypeName;
        private String acnePic;
        private String description;
        private String acneLevelPic;
        private String acneTypePic;

        public int getAcneId() {
            return acneId;
        }

        public String getAcneLevelName() {
            return acneLevelName;
        }

        public String getAcneLevelPic() {
            return acneLevelPic;
        }

        public int getAcneLevelSeq() {
            return acneLevelSeq;
        }

        public int getAcneNum() {
            return acneNum;
        }

        public int getAcnePart() {
            return acnePart;
        }

        public String getAcnePartName() {
            return acnePartName;
        }

        public String getAcnePic() {
            return acnePic;
        }

        public String getAcneTypeName() {
            return acneTypeName;
        }

        public String getAcneTypePic() {
            return acneTypePic;
        }

        public int getAcneTypeSeq() {
            return acneTypeSeq;
        }

        public String getDescription() {
            return description;
        }

        public void setAcneId(int acneId) {
            this.acneId = acneId;
        }

        public void setAcneLevelName(String acneLevelName) {
            this.acneLevelName = acneLevelName;
        }

        public void setAcneLevelPic(String acneLevelPic) {
            this.acneLevelPic = acneLevelPic;
        }

        public void setAcneLevelSeq(int acneLevelSeq) {
            this.acneLevelSeq = acneLevelSeq;
        }

        public void setAcneNum(int acneNum) {
            this.acneNum = acneNum;
        }

        public void setAcnePart(int acnePart) {
            this.acnePart = acnePart;
        }

        public void setAcnePartName(String acnePartName) {
            this.acnePartName = acnePartName;
        }

        public void setAcnePic(String acnePic) {
            this.acnePic = acnePic;
        }

        public void setAcneTypeName(String acneTypeName) {
            this.acneTypeName = acneTypeName;
        }

        public void setAcneTypePic(String acneTypePic) {
            this.acneTypePic = acneTypePic;
        }

        public void setAcneTypeSeq(int acneTypeSeq) {
            this.acneTypeSeq = acneTypeSeq;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Prints only the id, type, level and part values. acneNum, the three pictures, the
         * description and the inherited fields are left out. acnePart is wrapped in quotes like
         * the strings, so part 2 prints as acnePart='2'.
         */
        @Override
        public String toString() {
            return "Acne{" +
                    "acneId=" + acneId +
                    ", acneTypeSeq=" + acneTypeSeq +
                    ", acneTypeName='" + acneTypeName + '\'' +
                    ", acneLevelSeq=" + acneLevelSeq +
                    ", acneLevelName='" + acneLevelName + '\'' +
                    ", acnePart='" + acnePart + '\'' +
                    ", acnePartName='" + acnePartName + '\'' +
                    '}';
        }
    }

    /**
     * Wrinkle record used by five report fields. Its order value is wrinkleSeq and its level order
     * is wrinkleLevelSeq. The type has only a name, wrinkleTypeName, with no separate type number.
     */
    public static class Wrinkle extends SkinBaseTag implements Serializable{

        private int wrinkleId;
        private int wrinkleSeq;
        private String wrinkleTypeName;
        private int wrinkleLevelSeq;
        private String wrinkleLevelName;
        private String wrinklePic;
        private String description;

        public String getDescription() {
            return description;
        }

        public int getWrinkleId() {
            return wrinkleId;
        }

        public String getWrinkleLevelName() {
            return wrinkleLevelName;
        }

        public int getWrinkleLevelSeq() {
            return wrinkleLevelSeq;
        }

        public String getWrinklePic() {
            return wrinklePic;
        }

        public int getWrinkleSeq() {
            return wrinkleSeq;
        }

        public String getWrinkleTypeName() {
            return wrinkleTypeName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setWrinkleId(int wrinkleId) {
            this.wrinkleId = wrinkleId;
        }

        public void setWrinkleLevelName(String wrinkleLevelName) {
            this.wrinkleLevelName = wrinkleLevelName;
        }

        public void setWrinkleLevelSeq(int wrinkleLevelSeq) {
            this.wrinkleLevelSeq = wrinkleLevelSeq;
        }

        public void setWrinklePic(String wrinklePic) {
            this.wrinklePic = wrinklePic;
        }

        public void setWrinkleSeq(int wrinkleSeq) {
            this.wrinkleSeq = wrinkleSeq;
        }

        public void setWrinkleTypeName(String wrinkleTypeName) {
            this.wrinkleTypeName = wrinkleTypeName;
        }

        /**
         * Prints all seven fields declared here, but not the inherited ones.
         */
        @Override
        public String toString() {
            return "Wrinkle{" +
                    "wrinkleId=" + wrinkleId +
                    ", wrinkleSeq=" + wrinkleSeq +
                    ", wrinkleTypeName='" + wrinkleTypeName + '\'' +
                    ", wrinkleLevelSeq=" + wrinkleLevelSeq +
                    ", wrinkleLevelName='" + wrinkleLevelName + '\'' +
                    ", wrinklePic='" + wrinklePic + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * Pouch record with id, type and level values, one picture and a description. setPouchPic is
     * its only setter that returns this.
     */
    public static class Pouch extends SkinBaseTag implements Serializable {
        private int pouchId;
        private String pouchPic;
        private String description;
        private int pouchTypeSeq;
        private String pouchTypeName;
        private int pouchLevelSeq;
        private String pouchLevelName;

        public String getDescription() {
            return description;
        }

        public int getPouchId() {
            return pouchId;
        }

        public String getPouchLevelName() {
            return pouchLevelName;
        }

        public int getPouchLevelSeq() {
            return pouchLevelSeq;
        }

        public String getPouchPic() {
            return pouchPic;
        }

        public String getPouchTypeName() {
            return pouchTypeName;
        }

        public int getPouchTypeSeq() {
            return pouchTypeSeq;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPouchId(int pouchId) {
            this.pouchId = pouchId;
        }

        public void setPouchLevelName(String pouchLevelName) {
            this.pouchLevelName = pouchLevelName;
        }

        public void setPouchLevelSeq(int pouchLevelSeq) {
            this.pouchLevelSeq = pouchLevelSeq;
        }

        public Pouch setPouchPic(String pouchPic) {
            this.pouchPic = pouchPic;
            return this;
        }

        public void setPouchTypeName(String pouchTypeName) {
            this.pouchTypeName = pouchTypeName;
        }

        public void setPouchTypeSeq(int pouchTypeSeq) {
            this.pouchTypeSeq = pouchTypeSeq;
        }

        /**
         * Prints description before pouchPic, the reverse of their declaration order.
         */
        @Override
        public String toString() {
            return "Pouch{" +
                    "pouchId=" + pouchId +
                    ", pouchTypeSeq=" + pouchTypeSeq +
                    ", pouchTypeName='" + pouchTypeName + '\'' +
                    ", pouchLevelSeq=" + pouchLevelSeq +
                    ", pouchLevelName='" + pouchLevelName + '\'' +
                    ", description='" + description + '\'' +
                    ", pouchPic='" + pouchPic + '\'' +
                    '}';
        }
    }

    /**
     * Pore record laid out like BlackHead: an id, a level seq and name, a count, level and number
     * pictures, and a description.
     */
    public static class SkinPore extends SkinBaseTag implements Serializable{

        private int poreId;
        private int poreLevelSeq;
        private int poreNum;
        private String poreLevelName;
        private String poreLevelPic;
        private String poreNumberPic;
        private String description;

        public String getDescription() {
            return description;
        }

        public int getPoreId() {
            return poreId;
        }

        public String getPoreLevelName() {
            return poreLevelName;
        }

        public String getPoreLevelPic() {
            return poreLevelPic;
        }

        public int getPoreLevelSeq() {
            return poreLevelSeq;
        }

        public int getPoreNum() {
            return poreNum;
        }

        public String getPoreNumberPic() {
            return poreNumberPic;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPoreId(int poreId) {
            this.poreId = poreId;
        }

        public void setPoreLevelName(String poreLevelName) {
            this.poreLevelName = poreLevelName;
        }

        public void setPoreLevelPic(String poreLevelPic) {
            this.poreLevelPic = poreLevelPic;
        }

        public void setPoreLevelSeq(int poreLevelSeq) {
            this.poreLevelSeq = poreLevelSeq;
        }

        public void setPoreNum(int poreNum) {
            this.poreNum = poreNum;
        }

        public void setPoreNumberPic(String poreNumberPic) {
            this.poreNumberPic = poreNumberPic;
        }

        /**
         * Prints all seven fields declared here, but not the inherited ones.
         */
        @Override
        public String toString() {
            return "SkinPore{" +
                    "poreId=" + poreId +
                    ", poreLevelSeq=" + poreLevelSeq +
                    ", poreNum=" + poreNum +
                    ", poreLevelName='" + poreLevelName + '\'' +
                    ", poreLevelPic='" + poreLevelPic + '\'' +
                    ", poreNumberPic='" + poreNumberPic + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * Declared without static, so this is an inner class. An instance needs an enclosing
     * AnalysisReportModel (created as report.new SkinType()), and serializing a SkinType also
     * writes that report. The other nested classes here are static and need no enclosing object.
     */
    public class SkinType implements Serializable{

        private String typeImage;
        private String typeName;
        private int typeId;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeImage() {
            return typeImage;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeImage(String typeImage) {
            this.typeImage = typeImage;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * typeImage is not printed, so two types that differ only in image look the same in this
         * output.
         */
        @Override
        public String toString() {
            return "SkinType{" +
                    "typeId=" + typeId +
                    ", typeName='" + typeName + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }


    /**
     * Sensitivity record whose setters all return this, so it can be built in one chain, for
     * example new SkinSensitive().setSensitiveId(1).setSensitiveSeq(2).
     */
    public static class SkinSensitive implements Serializable{
        private int sensitiveId;
        private int sensitiveSeq;
        private String sensitiveName;
        /**
         * Its text field is named describe, unlike the description fields of the other records.
         */
        private String describe;

        public String getDescribe() {
            return describe;
        }

        public int getSensitiveId() {
            return sensitiveId;
        }

        public String getSensitiveName() {
            return sensitiveName;
        }

        public int getSensitiveSeq() {
            return sensitiveSeq;
        }

        public SkinSensitive setDescribe(String describe) {
            this.describe = describe;
            return this;
        }

        public SkinSensitive setSensitiveId(int sensitiveId) {
            this.sensitiveId = sensitiveId;
            return this;
        }

        public SkinSensitive setSensitiveName(String sensitiveName) {
            this.sensitiveName = sensitiveName;
            return this;
        }

        public SkinSensitive setSensitiveSeq(int sensitiveSeq) {
            this.sensitiveSeq = sensitiveSeq;
            return this;
        }

        /**
         * Prints all four fields, quoting the two strings.
         */
        @Override
        public String toString() {
            return "SkinSensitive{" +
                    "sensitiveId=" + sensitiveId +
                    ", sensitiveSeq=" + sensitiveSeq +
                    ", sensitiveName='" + sensitiveName + '\'' +
                    ", describe='" + describe + '\'' +
                    '}';
        }
    }

    /**
     * Implemented by the four figure records (feature, furrows, eye shape, eyebrow), so a caller
     * can show a name and a picture string from any of them without knowing the concrete type.
     * Each implementation returns its *Name and *Pic fields, never its *FigurePic field.
     */
    public interface FigurePicItem {
        String getName();

        String getPic();
    }

    /**
     * Prints scalar fields first, then nested records and lists through their own toString
     * methods, so a full report can be very long. SkinType entries print without their image, and
     * Acne entries without counts or pictures. String fields are quoted, so an unset one prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "AnalysisReportModel{" +
                "photographId=" + photographId +
                ", totalScore=" + totalScore +
                ", skinAnalysisScore=" + skinAnalysisScore +
                ", sex=" + sex +
                ", hasTakePhoto2_4_5=" + hasTakePhoto2_4_5 +
                ", blackHeadDeduction=" + blackHeadDeduction +
                ", wrinkleDeduction=" + wrinkleDeduction +
                ", poreDeduction=" + poreDeduction +
                ", acneDeduction=" + acneDeduction +
                ", pigmentationDeduction=" + pigmentationDeduction +
                ", pouchDeduction=" + pouchDeduction +
                ", skinColorDeduction=" + skinColorDeduction +
                ", sensitiveDeduction=" + sensitiveDeduction +
                ", problemNum=" + problemNum +
                ", measureTime='" + measureTime + '\'' +
                ", shareDesc='" + shareDesc + '\'' +
                ", userPic='" + userPic + '\'' +
                ", blackHeadPic='" + blackHeadPic + '\'' +
                ", wrinklePic='" + wrinklePic + '\'' +
                ", porePic='" + porePic + '\'' +
                ", acnePic='" + acnePic + '\'' +
                ", pigmentationPic='" + pigmentationPic + '\'' +
                ", pouchPic='" + pouchPic + '\'' +
                ", skinColorPic='" + skinColorPic + '\'' +
                ", similitudeStarPercent=" + similitudeStarPercent +
                ", similitudeStarFace='" + similitudeStarFace + '\'' +
                ", similitudeStarPic='" + similitudeStarPic + '\'' +
                ", acneOverall=" + acneOverall +
                ", pigmentationOverall=" + pigmentationOverall +
                ", wrinkleOverall=" + wrinkleOverall +
                ", moistureOverall=" + moistureOverall +
                ", oilOverall=" + oilOverall +
                ", skinType=" + skinType +
                ", skinTypes=" + skinTypes +
                ", skinTypeWithPics=" + skinTypeWithPics +
                ", photographSkinFacecolor=" + photographSkinFacecolor +
                ", mostSeriousAcne=" + mostSeriousAcne +
                ", pimple=" + pimple +
                ", erythema=" + erythema +
                ", papules=" + papules +
                ", pustule=" + pustule +
                ", nodule=" + nodule +
                ", scar=" + scar +
                ", mostSeriouspigmentation=" + mostSeriouspigmentation +
                ", mole=" + mole +
                ", chloasma=" + chloasma +
                ", freckles=" + freckles +
                ", hidingSpot=" + hidingSpot +
                ", mostSeriousPhotographSkinWrinkle=" + mostSeriousPhotographSkinWrinkle +
                ", foreheadWrinkle=" + foreheadWrinkle +
                ", tearTrough=" + tearTrough +
                ", nasolabialFolds=" + nasolabialFolds +
                ", risoriusMuscle=" + risoriusMuscle +
                ", photographSkinPouch=" + photographSkinPouch +
                ", photographSkinBlackhead=" + photographSkinBlackhead +
                ", photographSkinPore=" + photographSkinPore +
                ", photographFigureFeature=" + photographFigureFeature +
                ", leftPhotographFigureEyebrow=" + leftPhotographFigureEyebrow +
                ", rightPhotographFigureEyebrow=" + rightPhotographFigureEyebrow +
                ", photographFigureEyeshape=" + photographFigureEyeshape +
                ", photographFigureFurrows=" + photographFigureFurrows +
                ", photographMedals=" + photographMedals +
                ", skinSensitive=" + skinSensitive +
                ", baseSkinAnalysisData=" + baseSkinAnalysisData +
                '}';
    }
}
