/*
 * Holds one analysis record: identity and owner fields, a raw result string, parsed dimension
 * results, deductions, a score, a creation time and user-history references. The full-face view is
 * derived from the raw result by Gson each time it is requested, so result takes precedence
 * whenever it is not blank.
 */
package com.torderio.xiaofu.bean;

import com.google.gson.Gson;
import com.torderio.xiaofu.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class RecordInitialBean implements Serializable {

	private String id;

	private String creator;

	private String result;

	private List<AnalyticalResultDetailBean.DimensionBean> results;

	private AnalyticalResultFullFaceBean fullFaceBean;

	private List<DeductionsBean> deductions;

	private String url;

	private String useHisId;

	private String score;
	/**
	 * Boxed Long, so an absent creation time stays null; unboxing it into a long would throw.
	 */
	private Long createTime;
	//the user name
	private String userName;
	private String useHisNo;
	public String getId() {
		return id;
	}

	public String getCreator() {
		return creator;
	}

	public String getResult() {
		return result;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setResults(List<AnalyticalResultDetailBean.DimensionBean> results) {
		this.results = results;
	}

	public List<AnalyticalResultDetailBean.DimensionBean> getResults() {
		return results;
	}

	public AnalyticalResultFullFaceBean getFullFaceBean() {
		// Re-parses result on every call and overwrites fullFaceBean, so a value passed to
		// setFullFaceBean survives only while result is blank; malformed JSON makes Gson throw
		// JsonSyntaxException, and each call returns a new object.
		if (!StringUtil.isBlank(result))
			fullFaceBean = new Gson().fromJson(result, AnalyticalResultFullFaceBean.class);
		return fullFaceBean;
	}

	public void setFullFaceBean(AnalyticalResultFullFaceBean fullFaceBean) {
		this.fullFaceBean = fullFaceBean;
	}

	public List<DeductionsBean> getDeductions() {
		return deductions;
	}

	public void setDeductions(List<DeductionsBean> deductions) {
		this.deductions = deductions;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUseHisId() {
		return useHisId;
	}

	public void setUseHisId(String useHisId) {
		this.useHisId = useHisId;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUseHisNo() {
		return useHisNo;
	}

	public void setUseHisNo(String useHisNo) {
		this.useHisNo = useHisNo;
	}

}
