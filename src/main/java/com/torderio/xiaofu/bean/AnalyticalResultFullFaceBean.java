/*
 * Holds one full-face skin analysis result as a tree of plain serializable value objects. The
 * outer class keeps scalar scores, image and mask path strings, and references to nested static
 * types for each facial feature or skin condition, with lists where a condition can be reported
 * more than once. Every accessor is a plain get or set except the getters for basemapPaths and
 * wrinkleOverall, which create and store an empty instance on first call so they never return
 * null. Setters store the given reference as is, so lists and nested objects are shared with the
 * caller rather than copied. No method checks ranges or validates values.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so instances can go through default Java serialization. That works only
 * while every non-transient field's runtime value is serializable too, which is why each nested
 * type below implements the interface as well.
 */
public class AnalyticalResultFullFaceBean implements Serializable {


    /**
     * photographId : 001
     * originalImageUrl : abc
     * sex : 1
     * skinAge : 25
     * skinType : 3
     * facecolor : #FCC4AC
     * faceshape : heart
     * imageQuality : {"blurType":1,"lightType":3}
     * faceShelter : {"exist":1,"types":{"mask":1,"sticker":0,"hair":2,"hat":1,"glass":0,"facial":0}}
     * facePose : {"pitch":"10f","roll":"5f","yam":"10f"}
     * orgimageFaceLocation : [250,300,450,600]
     * basemapPaths : {"path1":"path1","path2":"path2","path3":"path3"}
     * wrinkleLayer : 皱纹图层
     * moistureMaskPath : 干燥图层
     * oilMaskPath : 出油图层
     * pigmentationLayer : 色斑图层
     * darkCircleMaskPath : 黑眼圈图层
     * crowfeetMaskPath : 鱼尾纹图层
     * acneLayer : 痘痘图层
     * starResult : {"starPath":"米田共大笑彡朋","similarity":75}
     * pouch : {"exist":0,"level":0}
     * blackHead : {"level":0,"number":39,"maskPath":"米田共大笑彡朋"}
     * pore : {"level":1,"number":20,"maskPath":"米田共大笑彡朋"}
     * eyebrow : {"left":0,"right":1}
     * nose : {"noseShape":1}
     * mouth : {"mouthShape":1}
     * eyeshape : {"eyelid":1,"narrow":1,"updown":1}
     * sensitivity : {"typeId":1,"sensitivityCategory":[{"facePart":1,"level":1},{"facePart":5,"level":5}],"sensitivityMaskPath":"米田共大笑彡朋"}
     * wrinkles : [{"wrinkleTypeId":1,"level":1,"left":null,"right":null}]
     * pigmentations : [{"pigmentationTypeId":1,"level":3,"facePart":2,"area":1,"areaRatio":"00%"}]
     * darkCircle : [{"type":1,"position":3,"level":1}]
     * moisture : [{"facePart":1,"className":1,"level":1}]
     * oil : [{"facePart":1,"level":1}]
     * acnes : [{"facePart":1,"acneTypeId":5,"level":1,"number":0}]
     * fatGranule : [{"fatGranuleTypeId":1,"level":1,"number":0}]
     * moistureOverall : {"level":0,"area":"0%","areaRatio":"0.00cm"}
     * oilOverall : {"level":0,"area":"0%","areaRatio":"0.00cm"}
     * furrows : 2
     */

    private String photographId;
    private String originalImageUrl;
    /**
     * sex, skinAge and skinType are primitive ints, so a result that never sets them reads as 0
     * and cannot be told apart from a real 0.
     */
    private int sex;
    private int skinAge;
    private int skinType;
    /**
     * facecolor is kept as the raw string, such as the sample's hex form; nothing here parses it
     * into a color.
     */
    private String facecolor;
    private String faceshape;
    /**
     * Nested objects such as imageQuality, faceShelter and facePose start null and stay null until
     * a setter assigns them; unlike basemapPaths and wrinkleOverall, their getters do not create a
     * default.
     */
    private ImageQualityBean imageQuality;
    private FaceShelter faceShelter;
    private FacePoseBean facePose;
    private String acneLayer;
    private StarResult starResult;
    private PouchBean pouch;
    private BlackHeadBean blackHead;
    private PoreBean pore;
    private EyebrowBean eyebrow;
    private Nose nose;
    private Mouth mouth;
    private EyeshapeBean eyeshape;
    private SensitivityBean sensitivity;
    /**
     * moistureOverall and oilOverall share the MoistureOverall type, so any field added to or
     * removed from that class changes both overall results at once.
     */
    private MoistureOverall moistureOverall;
    private MoistureOverall oilOverall;

    /**
     * Plain list of integers taken as given; the sample holds four values, but neither the setter
     * nor the getter checks the length, and the field stays null until set.
     */
    private List<Integer> orgimageFaceLocation;
    /**
     * Callers normally reach this through getBasemapPaths, which replaces a null here with an
     * empty BasemapPaths whose three paths are empty strings.
     */
    private BasemapPaths basemapPaths; // 底图路径
    /**
     * Layer and mask paths are stored as plain strings with no format check, and each is null
     * until set.
     */
    private String pigmentationLayer;
    private String darkCircleMaskPath;
    /**
     * Independent of the crowfeetMaskPath inside WrinkleOverall; setting one never updates the
     * other.
     */
    private String crowfeetMaskPath;
    private String wrinkleLayer;
    private String oilMaskPath;
    private String moistureMaskPath;
    /**
     * The per-condition lists start null, not empty. Code that iterates them must check for null
     * first, since no getter here substitutes an empty list.
     */
    private List<DarkCircleBean> darkCircle;
    private List<MoistureBean> moisture;
    private List<OilBean> oil;
    private List<AcnesBean> acnes;
    private List<FatGranuleBean> fatGranule;

    /**
     * Has no key in the sample above. Its getter creates an empty WrinkleOverall on first access,
     * so readers going through getWrinkleOverall never see null.
     */
    private WrinkleOverall wrinkleOverall;

    public String getPigmentationLayer() {
        return pigmentationLayer;
    }

    public void setPigmentationLayer(String pigmentationLayer) {
        this.pigmentationLayer = pigmentationLayer;
    }

    public String getDarkCircleMaskPath() {
        return darkCircleMaskPath;
    }

    public void setDarkCircleMaskPath(String darkCircleMaskPath) {
        this.darkCircleMaskPath = darkCircleMaskPath;
    }

    public String getCrowfeetMaskPath() {
        return crowfeetMaskPath;
    }

    public void setCrowfeetMaskPath(String crowfeetMaskPath) {
        this.crowfeetMaskPath = crowfeetMaskPath;
    }

    public String getOilMaskPath() {
        return oilMaskPath;
    }

    public void setOilMaskPath(String oilMaskPath) {
        this.oilMaskPath = oilMaskPath;
    }

    public String getMoistureMaskPath() {
        return moistureMaskPath;
    }

    public void setMoistureMaskPath(String moistureMaskPath) {
        this.moistureMaskPath = moistureMaskPath;
    }

    public List<MoistureBean> getMoisture() {
        return moisture;
    }

    public void setMoisture(List<MoistureBean> moisture) {
        this.moisture = moisture;
    }

    public List<OilBean> getOil() {
        return oil;
    }

    public void setOil(List<OilBean> oil) {
        this.oil = oil;
    }

    /**
     * furrows is declared among the accessors rather than with the other fields; as an int it
     * defaults to 0 when never set.
     */
    private int furrows;

    /**
     * pigmentations and wrinkles, like the other lists, hold the caller's list reference directly
     * and are null until set.
     */
    private List<PigmentationsBean> pigmentations;
    private List<WrinklesBean> wrinkles;

    public String getWrinkleLayer() {
        return wrinkleLayer;
    }

    public void setWrinkleLayer(String wrinkleLayer) {
        this.wrinkleLayer = wrinkleLayer;
    }

    public List<Integer> getOrgimageFaceLocation() {
        return orgimageFaceLocation;
    }

    public void setOrgimageFaceLocation(List<Integer> orgimageFaceLocation) {
        this.orgimageFaceLocation = orgimageFaceLocation;
    }

    /**
     * Lazily creates an empty BasemapPaths and stores it in the field, so later calls return that
     * same instance and edits made through it persist. A caller that only reads still leaves a
     * non-null value behind, which changes what a later serialization of this object contains.
     */
    public BasemapPaths getBasemapPaths() {
        if (basemapPaths == null) {
            basemapPaths = new BasemapPaths();
        }
        return basemapPaths;
    }

    /**
     * Accepts null, which clears the field; the next getBasemapPaths call then creates a new empty
     * instance rather than returning null.
     */
    public void setBasemapPaths(BasemapPaths basemapPaths) {
        this.basemapPaths = basemapPaths;
    }

    /**
     * Same lazy pattern as getBasemapPaths: the first call on a null field stores a new
     * WrinkleOverall whose four paths are empty strings, and every later call returns that same
     * instance.
     */
    public WrinkleOverall getWrinkleOverall() {
        if (wrinkleOverall == null) {
            wrinkleOverall = new WrinkleOverall();
        }
        return wrinkleOverall;
    }

    public void setWrinkleOverall(WrinkleOverall wrinkleOverall) {
        this.wrinkleOverall = wrinkleOverall;
    }

    public PouchBean getPouch() {
        return pouch;
    }

    public void setPouch(PouchBean pouch) {
        this.pouch = pouch;
    }

    public List<FatGranuleBean> getFatGranule() {
        return fatGranule;
    }

    public void setFatGranule(List<FatGranuleBean> fatGranule) {
        this.fatGranule = fatGranule;
    }

    public SensitivityBean getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(SensitivityBean sensitivity) {
        this.sensitivity = sensitivity;
    }

    public Mouth getMouth() {
        return mouth;
    }

    public void setMouth(Mouth mouth) {
        this.mouth = mouth;
    }

    public Nose getNose() {
        return nose;
    }

    public void setNose(Nose nose) {
        this.nose = nose;
    }

    public EyebrowBean getEyebrow() {
        return eyebrow;
    }

    public void setEyebrow(EyebrowBean eyebrow) {
        this.eyebrow = eyebrow;
    }

    public PoreBean getPore() {
        return pore;
    }

    public void setPore(PoreBean pore) {
        this.pore = pore;
    }

    public BlackHeadBean getBlackHead() {
        return blackHead;
    }

    public void setBlackHead(BlackHeadBean blackHead) {
        this.blackHead = blackHead;
    }

    public StarResult getStarResult() {
        return starResult;
    }

    public void setStarResult(StarResult starResult) {
        this.starResult = starResult;
    }

    public String getAcneLayer() {
        return acneLayer;
    }

    public void setAcneLayer(String acneLayer) {
        this.acneLayer = acneLayer;
    }

    public FacePoseBean getFacePose() {
        return facePose;
    }

    public void setFacePose(FacePoseBean facePose) {
        this.facePose = facePose;
    }

    public FaceShelter getFaceShelter() {
        return faceShelter;
    }

    public void setFaceShelter(FaceShelter faceShelter) {
        this.faceShelter = faceShelter;
    }

    public ImageQualityBean getImageQuality() {
        return imageQuality;
    }

    public void setImageQuality(ImageQualityBean imageQuality) {
        this.imageQuality = imageQuality;
    }

    public String getPhotographId() {
        return photographId;
    }

    public void setPhotographId(String photographId) {
        this.photographId = photographId;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSkinAge() {
        return skinAge;
    }

    public void setSkinAge(int skinAge) {
        this.skinAge = skinAge;
    }

    public int getSkinType() {
        return skinType;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }

    public String getFacecolor() {
        return facecolor;
    }

    public void setFacecolor(String facecolor) {
        this.facecolor = facecolor;
    }

    public String getFaceshape() {
        return faceshape;
    }

    public void setFaceshape(String faceshape) {
        this.faceshape = faceshape;
    }

    public int getFurrows() {
        return furrows;
    }

    public void setFurrows(int furrows) {
        this.furrows = furrows;
    }

    public MoistureOverall getMoistureOverall() {
        return moistureOverall;
    }

    public void setMoistureOverall(MoistureOverall moistureOverall) {
        this.moistureOverall = moistureOverall;
    }

    /**
     * Returns a MoistureOverall even though it holds the oil result, because the type is shared by
     * both overall fields.
     */
    public MoistureOverall getOilOverall() {
        return oilOverall;
    }

    public void setOilOverall(MoistureOverall oilOverall) {
        this.oilOverall = oilOverall;
    }

    public EyeshapeBean getEyeshape() {
        return eyeshape;
    }

    public void setEyeshape(EyeshapeBean eyeshape) {
        this.eyeshape = eyeshape;
    }

    public List<DarkCircleBean> getDarkCircle() {
        return darkCircle;
    }

    public void setDarkCircle(List<DarkCircleBean> darkCircle) {
        this.darkCircle = darkCircle;
    }

    public List<AcnesBean> getAcnes() {
        return acnes;
    }

    public void setAcnes(List<AcnesBean> acnes) {
        this.acnes = acnes;
    }

    public List<PigmentationsBean> getPigmentations() {
        return pigmentations;
    }

    public void setPigmentations(List<PigmentationsBean> pigmentations) {
        this.pigmentations = pigmentations;
    }

    public List<WrinklesBean> getWrinkles() {
        return wrinkles;
    }

    public void setWrinkles(List<WrinklesBean> wrinkles) {
        this.wrinkles = wrinkles;
    }


    /**
     * Three independent int codes from the sample's eyeshape object, each 1 there. No range or
     * meaning is checked here, and unset codes read as 0.
     */
    public static class EyeshapeBean implements Serializable {
        /**
         * eyelid : 1
         * narrow : 1
         * updown : 1
         */

        private int eyelid;
        private int narrow;
        private int updown;

        public int getEyelid() {
            return eyelid;
        }

        public void setEyelid(int eyelid) {
            this.eyelid = eyelid;
        }

        public int getNarrow() {
            return narrow;
        }

        public void setNarrow(int narrow) {
            this.narrow = narrow;
        }

        public int getUpdown() {
            return updown;
        }

        public void setUpdown(int updown) {
            this.updown = updown;
        }
    }

    /**
     * Groups a sensitivity type code, one mask path and a list of per-region entries. The sample
     * has two entries: one with facePart 1 and level 1, and one with facePart 5 and level 5.
     */
    public static class SensitivityBean implements Serializable {
        /**
         * typeId : 1
         * sensitivityCategory : [{"facePart":1,"level":1},{"facePart":5,"level":5}]
         * sensitivityMaskPath : 米田共大笑彡朋
         */

        private int typeId;
        private String sensitivityMaskPath;
        /**
         * Null until set. Each element pairs a facePart with a level, and nothing prevents two
         * entries for the same facePart.
         */
        private List<SensitivityCategoryBean> sensitivityCategory;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getSensitivityMaskPath() {
            return sensitivityMaskPath;
        }

        public void setSensitivityMaskPath(String sensitivityMaskPath) {
            this.sensitivityMaskPath = sensitivityMaskPath;
        }

        public List<SensitivityCategoryBean> getSensitivityCategory() {
            return sensitivityCategory;
        }

        public void setSensitivityCategory(List<SensitivityCategoryBean> sensitivityCategory) {
            this.sensitivityCategory = sensitivityCategory;
        }

        /**
         * Nested one level deeper, so it is referenced as SensitivityBean.SensitivityCategoryBean.
         * It must stay Serializable for the enclosing list to serialize.
         */
        public static class SensitivityCategoryBean implements Serializable {
            /**
             * facePart : 1
             * level : 1
             */

            private int facePart;
            private int level;

            public int getFacePart() {
                return facePart;
            }

            public void setFacePart(int facePart) {
                this.facePart = facePart;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }

    /**
     * Wraps a single int code in an object, so a missing mouth entry (a null mouth reference)
     * stays distinct from a present one whose code is 0.
     */
    public static class Mouth implements Serializable {
        /**
         * mouthShape : 1
         */

        private int mouthShape;

        public int getMouthShape() {
            return mouthShape;
        }

        public void setMouthShape(int mouthShape) {
            this.mouthShape = mouthShape;
        }
    }

    /**
     * Same single-code wrapper as Mouth, here for the nose shape code.
     */
    public static class Nose implements Serializable {
        /**
         * noseShape : 1
         */

        private int noseShape;

        public int getNoseShape() {
            return noseShape;
        }

        public void setNoseShape(int noseShape) {
            this.noseShape = noseShape;
        }
    }

    /**
     * Left and right codes are stored separately as ints, 0 and 1 in the sample, and each is 0
     * when not set.
     */
    public static class EyebrowBean implements Serializable {
        /**
         * left : 0
         * right : 1
         */

        private int left;
        private int right;

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }
    }

    /**
     * Pore and black-head results have identical fields (a level, a count and a mask path) but are
     * separate classes, so a change to one does not carry over to the other.
     */
    public static class PoreBean implements Serializable {
        private int level;
        private int number;
        private String maskPath;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getMaskPath() {
            return maskPath;
        }

        public void setMaskPath(String maskPath) {
            this.maskPath = maskPath;
        }
    }

    /**
     * The sample pairs number 39 with level 0. The class links the two fields in no way, so a
     * nonzero count can sit beside a zero level.
     */
    public static class BlackHeadBean implements Serializable {
        private int level;
        private int number;
        private String maskPath;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getMaskPath() {
            return maskPath;
        }

        public void setMaskPath(String maskPath) {
            this.maskPath = maskPath;
        }
    }

    /**
     * exist and level are independent ints. Nothing here forces level to 0 when exist is 0; both
     * simply default to 0.
     */
    public static class PouchBean implements Serializable {
        /**
         * exist : 0
         * level : 0
         */

        private int exist;
        private int level;

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * name has no key in the sample above, so it stays null unless set explicitly; similarity is
     * an int, 75 in the sample.
     */
    public static class StarResult implements Serializable {
        /**
         * starPath : 米田共大笑彡朋
         * similarity : 75
         */

        private String name;
        private String starPath;
        private int similarity;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStarPath() {
            return starPath;
        }

        public void setStarPath(String starPath) {
            this.starPath = starPath;
        }

        public int getSimilarity() {
            return similarity;
        }

        public void setSimilarity(int similarity) {
            this.similarity = similarity;
        }
    }

    /**
     * The angles are strings, not numbers, and the sample values carry an f suffix, as in 10f.
     * Float.parseFloat accepts that trailing f, but any other conversion has to handle the suffix
     * itself.
     */
    public static class FacePoseBean implements Serializable {
        /**
         * pitch : 10f
         * roll : 5f
         * yam : 10f
         */

        private String pitch;
        private String roll;
        private String yam;

        public String getPitch() {
            return pitch;
        }

        public void setPitch(String pitch) {
            this.pitch = pitch;
        }

        public String getRoll() {
            return roll;
        }

        public void setRoll(String roll) {
            this.roll = roll;
        }

        public String getYam() {
            return yam;
        }

        public void setYam(String yam) {
            this.yam = yam;
        }
    }

    /**
     * exist is a flag kept apart from the per-item codes in types. In the sample exist is 1 while
     * types holds codes 0, 1 and 2, so types values are not limited to 0 and 1.
     */
    public static class FaceShelter implements Serializable {
        /**
         * exist : 1
         * types : {"mask":1,"sticker":0,"hair":2,"hat":1,"glass":0,"facial":0}
         */

        private int exist;
        private Types types;

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public Types getTypes() {
            return types;
        }

        public void setTypes(Types types) {
            this.types = types;
        }
    }

    /**
     * Declared beside FaceShelter rather than inside it, so it is referenced as
     * AnalyticalResultFullFaceBean.Types. Each of the six fields is an int that reads 0 when
     * unset.
     */
    public static class Types implements Serializable {
        /**
         * mask : 1
         * sticker : 0
         * hair : 2
         * hat : 1
         * glass : 0
         * facial : 0
         */

        private int mask;
        private int sticker;
        private int hair;
        private int hat;
        private int glass;
        private int facial;

        public int getMask() {
            return mask;
        }

        public void setMask(int mask) {
            this.mask = mask;
        }

        public int getSticker() {
            return sticker;
        }

        public void setSticker(int sticker) {
            this.sticker = sticker;
        }

        public int getHair() {
            return hair;
        }

        public void setHair(int hair) {
            this.hair = hair;
        }

        public int getHat() {
            return hat;
        }

        public void setHat(int hat) {
            this.hat = hat;
        }

        public int getGlass() {
            return glass;
        }

        public void setGlass(int glass) {
            this.glass = glass;
        }

        public int getFacial() {
            return facial;
        }

        public void setFacial(int facial) {
            this.facial = facial;
        }
    }

    /**
     * Two int codes, 1 and 3 in the sample, which this class neither interprets nor range-checks.
     */
    public static class ImageQualityBean implements Serializable {
        /**
         * blurType : 1
         * lightType : 3
         */

        private int blurType;
        private int lightType;

        public int getBlurType() {
            return blurType;
        }

        public void setBlurType(int blurType) {
            this.blurType = blurType;
        }

        public int getLightType() {
            return lightType;
        }

        public void setLightType(int lightType) {
            this.lightType = lightType;
        }
    }

    /**
     * Its three paths start as empty strings instead of null, so the empty instance built by
     * getBasemapPaths can be read without null checks. A setter can still store null.
     */
    public static class BasemapPaths implements Serializable {
        /**
         * path1 : path1
         * path2 : path2
         * path3 : path3
         */

        private String path1 = "";
        private String path2 = "";
        private String path3 = "";

        public String getPath1() {
            return path1;
        }

        public void setPath1(String path1) {
            this.path1 = path1;
        }

        public String getPath2() {
            return path2;
        }

        public void setPath2(String path2) {
            this.path2 = path2;
        }

        public String getPath3() {
            return path3;
        }

        public void setPath3(String path3) {
            this.path3 = path3;
        }
    }


    /**
     * One element of the oil list, pairing a facePart code with a level. Several elements can
     * carry the same facePart, since the list accepts duplicates.
     */
    public static class OilBean implements Serializable {
        /**
         * facePart : 1
         * level : 1
         */

        private int facePart;
        private int level;

        public int getFacePart() {
            return facePart;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * Like OilBean, but with an extra className code between facePart and level; all three default
     * to 0.
     */
    public static class MoistureBean implements Serializable {
        /**
         * facePart : 1
         * className : 1
         * level : 1
         */

        private int facePart;
        private int className;
        private int level;

        public int getFacePart() {
            return facePart;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        public int getClassName() {
            return className;
        }

        public void setClassName(int className) {
            this.className = className;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * type, position and level are separate int codes (1, 3 and 1 in the sample), stored without
     * checks.
     */
    public static class DarkCircleBean implements Serializable {
        /**
         * type : 1
         * position : 3
         * level : 1
         */

        private int type;
        private int position;
        private int level;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * The sample entry has level 1 with number 0, so level and count are set independently and
     * either may be 0.
     */
    public static class AcnesBean implements Serializable {
        /**
         * facePart : 1
         * acneTypeId : 5
         * level : 1
         * number : 0
         */

        private int facePart;
        private int acneTypeId;
        private int level;
        private int number;

        public int getFacePart() {
            return facePart;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        public int getAcneTypeId() {
            return acneTypeId;
        }

        public void setAcneTypeId(int acneTypeId) {
            this.acneTypeId = acneTypeId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Mirrors AcnesBean without a facePart: a type code, a level and a count, all ints defaulting
     * to 0.
     */
    public static class FatGranuleBean implements Serializable {
        /**
         * fatGranuleTypeId : 1
         * level : 1
         * number : 0
         */

        private int fatGranuleTypeId;
        private int level;
        private int number;

        public int getFatGranuleTypeId() {
            return fatGranuleTypeId;
        }

        public void setFatGranuleTypeId(int fatGranuleTypeId) {
            this.fatGranuleTypeId = fatGranuleTypeId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * area is an int while areaRatio is a string such as the sample's 00%. The ratio keeps its
     * percent sign, so a reader that needs a number must parse it.
     */
    public static class PigmentationsBean implements Serializable {
        /**
         * pigmentationTypeId : 1
         * level : 3
         * facePart : 2
         * area : 1
         * areaRatio : 00%
         */

        private int pigmentationTypeId;
        private int level;
        private int facePart;
        private int area;
        private String areaRatio;


        public int getPigmentationTypeId() {
            return pigmentationTypeId;
        }

        public void setPigmentationTypeId(int pigmentationTypeId) {
            this.pigmentationTypeId = pigmentationTypeId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getFacePart() {
            return facePart;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public String getAreaRatio() {
            return areaRatio;
        }

        public void setAreaRatio(String areaRatio) {
            this.areaRatio = areaRatio;
        }
    }

    /**
     * left and right are typed Object, so they accept whatever value is supplied (null in the
     * sample); readers must check the runtime type before casting.
     */
    public static class WrinklesBean implements Serializable {
        /**
         * wrinkleTypeId : 1
         * level : 1
         * left : null
         * right : null
         */

        private int wrinkleTypeId;
        private int level;
        private Object left;
        private Object right;

        public int getWrinkleTypeId() {
            return wrinkleTypeId;
        }

        public void setWrinkleTypeId(int wrinkleTypeId) {
            this.wrinkleTypeId = wrinkleTypeId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public Object getLeft() {
            return left;
        }

        public void setLeft(Object left) {
            this.left = left;
        }

        public Object getRight() {
            return right;
        }

        public void setRight(Object right) {
            this.right = right;
        }
    }

    /**
     * Used for both moistureOverall and oilOverall. area and areaRatio are strings such as 0% and
     * 0.00cm that keep their units, so no numeric parsing happens in this class.
     */
    public static class MoistureOverall implements Serializable {
        /**
         * level : 0
         * area : 0%
         * areaRatio : 0.00cm
         */

        private int level;
        private String area;
        private String areaRatio;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaRatio() {
            return areaRatio;
        }

        public void setAreaRatio(String areaRatio) {
            this.areaRatio = areaRatio;
        }
    }

    /**
     * All four mask paths start as empty strings, so the default instance from getWrinkleOverall
     * reads as empty rather than null until a setter stores something else.
     */
    public static class WrinkleOverall implements Serializable {
        private String maskPath = "";
        private String glabellaMaskPath = "";
        private String crowfeetMaskPath = "";
        private String tearTroughMaskPath = "";

        public String getMaskPath() {
            return maskPath;
        }

        public void setMaskPath(String maskPath) {
            this.maskPath = maskPath;
        }

        public String getGlabellaMaskPath() {
            return glabellaMaskPath;
        }

        public void setGlabellaMaskPath(String glabellaMaskPath) {
            this.glabellaMaskPath = glabellaMaskPath;
        }

        public String getCrowfeetMaskPath() {
            return crowfeetMaskPath;
        }

        public void setCrowfeetMaskPath(String crowfeetMaskPath) {
            this.crowfeetMaskPath = crowfeetMaskPath;
        }

        public String getTearTroughMaskPath() {
            return tearTroughMaskPath;
        }

        public void setTearTroughMaskPath(String tearTroughMaskPath) {
            this.tearTroughMaskPath = tearTroughMaskPath;
        }
    }
}
