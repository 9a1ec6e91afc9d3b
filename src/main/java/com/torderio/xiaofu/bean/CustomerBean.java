/*
 * Customer record used both as a Room entity, keyed by directSellerId plus userid, and as a
 * Gson-serialized object. The static helpers reach the DAO through AppDatabase and limit reads to
 * the direct_seller_id that LoginUserInfoBean holds at the moment of the call. clear and
 * clearAndSaveList run on new threads and return at once, so a read made right after them may
 * still see the old rows. getHeaderWord derives an A to Z index letter from the pinyin of the
 * name, and getSortCustomers orders a list in place by that letter.
 */
package com.torderio.xiaofu.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torderio.xiaofu.database.room.AppDatabase;
import com.torderio.xiaofu.util.PinyinUtils;
import com.torderio.xiaofu.util.StringUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@Entity(primaryKeys = {"directSellerId","userid"})
public class CustomerBean implements Serializable, Cloneable {
    private static final String TAG = "CustomerBean";
    @NonNull
    public String directSellerId = LoginUserInfoBean.get().direct_seller_id; // direct seller id
    // Second half of the composite primary key; it must not be null, so it defaults to an empty
    // string.
    @NonNull
    public String userid = "";
    public String name;
    public int sex;
    public String mobile;
    public int nationcode; // 国家码
    public String remark; // 备注
    @Expose
    @SerializedName("salespersonId")
    public long salesperson_id;
    public String birthDate;
    @ColumnInfo(name = "birthday")
    public String birthday = "";
    public String photo; // 顾客头像
    public String baby;
    @Expose
    @SerializedName("redDot")
    public int red_dot;
    @Expose
    @SerializedName("careerLevelCode")
    public int career_level_code;
    @Expose
    @SerializedName("updatedDate")
    public long updated_date;
    private String pinyin; // 拼音
    private String headerWord; // 拼音的首字母
    public String email;
    public int age;
    public boolean bc; // 是否是顾问
    // @Ignore keeps recordId out of the table, so Room neither stores nor loads it.
    @Ignore
    public String recordId;
    private int score = 0; // 客户得分
    // Stored as a single column through StringTypeConverter.
    @TypeConverters(StringTypeConverter.class)
    private List<String> testResults;
    // Starts at 10 until setDaysAgo runs.
    private int daysAgo = 10; // 最近一次检测时间距离今日天数
    // Read from and written to JSON as hideScore but, because of @Ignore, never stored in the
    // table.
    @Expose
    @SerializedName("hideScore")
    @Ignore
    public boolean hideScore = false;

    public String address;

    // Object.clone is shallow, so the copy shares the same testResults list with the original.
    @Override
    public Object clone() throws CloneNotSupportedException {

        return super.clone();
    }

    @Override
    public String toString() {
        return "CustomerBean{" +
                "userid='" + userid + '\'' +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", mobile='" + mobile + '\'' +
                ", nationcode=" + nationcode +
                ", remark='" + remark + '\'' +
                ", salesperson_id=" + salesperson_id +
                ", birthDate='" + birthDate + '\'' +
                ", birthday='" + birthday + '\'' +
                ", photo='" + photo + '\'' +
                ", baby='" + baby + '\'' +
                ", red_dot=" + red_dot +
                ", career_level_code=" + career_level_code +
                ", updated_date=" + updated_date +
                ", pinyin='" + pinyin + '\'' +
                ", headerWord='" + headerWord + '\'' +
                ", email='" + email + '\'' +
                ", age='" + age + '\'' +
                ", bc=" + bc +
                ", score=" + score +
                ", testResults=" + testResults +
                ", daysAgo=" + daysAgo +
                ", address='" + address + '\'' +
                '}';
    }

    public boolean isConsultant() {
        return bc;
    }

    /**
     * 是否信息不完善
     */
    public boolean isIncompleteInfo() {
        if (StringUtil.isBlank(name)) {
            return true;
        }
        if (TextUtils.isEmpty(birthDate) && TextUtils.isEmpty(birthday)) {
            return true;
        }
        return sex == 0 ? true : false;
    }

    // birthDate takes priority. Otherwise a birthday of at most four characters after trimming
    // gets "/01/01" appended, so "1990" becomes "1990/01/01"; a longer birthday, or none at all,
    // yields "".
    public String getBirthData() {
        try {
            if (TextUtils.isEmpty(birthDate)) {
                if(!TextUtils.isEmpty(birthday) && birthday.trim().length() <=4){
                    return birthday+"/01/01";
                }
                return "";
            } else {
                return birthDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    // Recomputed from name on every call; the pinyin field that setPinyin writes is never read
    // here.
    public String getPinyin() {
        return PinyinUtils.toPinyin(name);
    }

    // Creates a new SimpleDateFormat on each call and produces the same yyyy/MM/dd shape that
    // getBirthData builds, for example "1990/01/01".
    public static String formatBirthday(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getHeaderWord() {
        // An empty getPinyin() result, or any first character outside A to Z after uppercasing,
        // becomes "#".
        String fullPinyin = getPinyin();
        if (TextUtils.isEmpty(fullPinyin)) {
            return "#";
        }
        String head = fullPinyin.substring(0, 1).toUpperCase();

        // Example: pinyin "zhang" gives "Z", while a first character such as "3" gives "#".
        if (head.matches("[A-Z]")) {
            return head;
        }
        return "#";
    }

    public void setHeaderWord(String headerWord) {
        this.headerWord = headerWord;
    }

    // Runs synchronously on the caller's thread, unlike clear and clearAndSaveList.
    public void save() {
        AppDatabase.Companion.getDatabase().getCustomerDao().insertIfAbsent(this);
    }

    public void delete() {
        AppDatabase.Companion.getDatabase().getCustomerDao().delete(this);
    }

    public static void clearAndSaveList(List<CustomerBean> customerBeanList) {
        // deleteAll and then upsertEach run in that order on one new thread; the list is read on
        // that thread, so changing it after this call returns can change what gets saved.
        new Thread(() -> {
            AppDatabase.Companion.getDatabase().getCustomerDao().deleteAll();
            AppDatabase.Companion.getDatabase().getCustomerDao().upsertEach(customerBeanList);
        }).start();
    }

    public static void clear() {
        new Thread(() -> AppDatabase.Companion.getDatabase().getCustomerDao().deleteAll()).start();
    }

    // Synchronous query; the seller id is read when the call is made, not when the bean was
    // created.
    public static List<CustomerBean> getAllCustomers() {
        return AppDatabase.Companion.getDatabase().getCustomerDao().queryByDirectSellerId(LoginUserInfoBean.get().direct_seller_id);
    }

    public static LiveData<List<CustomerBean>> getAllCustomersAsync() {
        return AppDatabase.Companion.getDatabase().getCustomerDao().observeByDirectSellerId(LoginUserInfoBean.get().direct_seller_id);
    }

    public static LiveData<CustomerBean> getCustomerByCustomerId(String customerId) {
        return AppDatabase.Companion.getDatabase().getCustomerDao().observeByCustomerId(LoginUserInfoBean.get().direct_seller_id, customerId);
    }

    // 在后台线程中模糊查询，结果通过LiveData返回
    public static LiveData<List<CustomerBean>> getAllCustomersBySearch(String searchContent) {

        // Returned empty; its getValue() stays null until the background query posts its result.
        // Each call starts a new thread.
        MutableLiveData<List<CustomerBean>> liveData = new MutableLiveData<>();
        new Thread(() -> liveData.postValue(AppDatabase.Companion.getDatabase().getCustomerDao().searchByName(LoginUserInfoBean.get().direct_seller_id, searchContent))).start();

        return liveData;
    }


    /**
     * 顾客按A-Z排序
     */
    public static void getSortCustomers(List<CustomerBean> customerBeans) {

        // getHeaderWord never returns null, so the first branch always applies. Because "#" sorts
        // before "A", customers without a letter come first. Collections.sort is stable, so
        // customers with the same letter keep their input order.
        Collections.sort(customerBeans, (lhs, rhs) -> {
            if (null != lhs.getHeaderWord() && null != rhs.getHeaderWord()) {
                return lhs.getHeaderWord().compareTo(rhs.getHeaderWord());
            } else if (lhs.getHeaderWord() == null) {
                return -1;
            } else {
                return 1;
            }

        });

    }

    // Fixed version for Java serialization; changing it breaks reading instances serialized
    // earlier.
    public static final long serialVersionUID = 1000012L;

    // Starts at 0 until setScore runs.
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<String> getTestResults() {
        return testResults;
    }

    public void setTestResults(List<String> testResults) {
        this.testResults = testResults;
    }

    public int getDaysAgo() {
        return daysAgo;
    }

    public void setDaysAgo(int daysAgo) {
        this.daysAgo = daysAgo;
    }
}
