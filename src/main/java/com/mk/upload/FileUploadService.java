package com.mk.upload;

import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadTaskInfo;

import java.net.URL;
import java.util.List;

/**
 * A task groups the files passed to one upload call, and each file becomes one job. setAppName
 * must be called before upload. setBaseInfo supplies the Authorization and Subsidiary headers used
 * when asking the server for upload URLs.
 */
public interface FileUploadService {

	/**
	 * 取消上传任务取消多少个任务就是对应的多少只
	 * 
	 * @param filePathArray
	 * @param tastId
	 */
	void cancle(List<String> filePathArray, String tastId);
	
	/**
	 * 获得当前任务的执行情况
	 * 
	 * @param taskId
	 */
	MKCFileUploadTaskInfo query(String taskId);
	
	/**
	 * 注册全局的回调监听（比如后台推送任务状态）
	 * 
	 * @param taskId
	 * @param callBack
	 */
	void registerListener(String taskId, FileUploadListener callBack);
	
	/**
	 * 移除这个任务。如果有正在上传的任务会停止。
	 * 
	 * @param taskId
	 */
	void remove(String taskId);
	

	/**
	 * 移除这个监听。
	 * @param taskId
	 */
	void uiRegisterListener(String taskId);
	
	/**
	 * 设定基本信息，用于向服务器请求授权
	 * 
	 * @param access_token
	 * @param subsidiary
	 */
	void setBaseInfo(String access_token,String subsidiary);
	

	/**
	 * 设定当前任务开始
	 * 
	 * @param taskId
	 */
	void start(String taskId);
	
	/**
	 * 设定基本信息，需要在调用upload之前调用这个方法
	 * 
	 * @param appName 业务名
	 * @param host 域名
	 */
	void setAppName(String appName, String host);
	
	
	/**
	 * 设定基本信息，需要在调用upload之前调用这个方法
	 * 
	 * @param appName 业务名
	 * @param host 域名
	 * @param userAgent 请求头中的 User-Agent
	 */
	void setAppName(String appName, URL host, String userAgent);
	
	/**
	 * 上传文件列表，返回新建的任务ID
	 * 
	 * @param filePathArray
	 * @throws Exception
	 */
	String upload(List<String> filePathArray) throws Exception;
	
	/**
	 * 上传文件列表 taskId 用来跟踪这个任务的状态
	 * 
	 * @param taskId
	 * @param filePathArray
	 * @throws Exception
	 */
	String upload(String taskId, List<String> filePathArray) throws Exception;
	
}
