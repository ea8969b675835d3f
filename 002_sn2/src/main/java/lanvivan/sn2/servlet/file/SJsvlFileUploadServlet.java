/*
 * Receives multipart uploads, checks that the caller's session ID and user name match a logged-in
 * session held by the session manager, then stores each uploaded file under the data folder with a
 * random UUID prefix and replies with the stored name. doPost parses the request body once with
 * commons-fileupload and hands the parsed item list both to getFormParams and to the copy loop.
 * The session ID and user name may come from request parameters or, when those are absent, from
 * multipart form fields. getFileName strips any client-side folder from an uploaded name. Every
 * failure path (parse, missing or mismatched session, name collision, I/O) answers 404.
 */
package lanvivan.sn2.servlet.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;

/**
 * SJsvlFileUploadServlet クラス<br>
 *
 * <p>
 *  DESCRIPTION：<br>
 *  ファイルアップロード時に呼ばれるServletクラス<br>
 *  <br>
 * </p>
 */
@SuppressWarnings("serial")
public class SJsvlFileUploadServlet extends HttpServlet{
	/**
	 * シリアライズ用
	 */
	static final long serialVersionUID = 0L;

	/**
	 * エンコード - UTF-8
	 */
	private static final String ENCODE_UTF8 = "UTF-8";
	/**
	 * Log - 機能名
	 */
	private static final String LOG_FUNCTION  = "FileUploadUtility";
	/**
	 * ログ - クラス名
	 */
	private static final String LOG_TITLE = "SJsvlFileUploadServlet";
	/**
	 * ファイル名を設定する際のファイル名と乱数の区切り文字
	 */
	private static final String FILENAME_CREATE_SEPARATOR="_";
	/**
	 * セッションIDパラメータのキー
	 */
	private static final String PARAM_KEY_GLOBALSESSIONID="GlobalSessionID";
	/**
	 * ユーザー名パラメータのキー
	 */
	private static final String PARAM_KEY_USERNAME="UserName";

	/**
	 * ファイルアップロードの容量設定値無しデフォルト
	 * └１項目に設定できる最大サイズを制限する
	 */
	private static final int DEF_FILEUPLOADLIMITSIZE = (1024 * 1024) * 20;
	/**
	 * ファイルアップロードの容量設定値無しデフォルト
	 * └メモリ上に一時保持するサイズ(サイズがこれを超えたらテンポラリ保存+オブジェクト保持)
	 */
	private static final int DEF_FILEUPLOADLIMITTHRESHOLDSIZE = 1024;


	/**
	 * HTTP <code>GET</code>要求を受け付け、{@link #doPost(HttpServletRequest, HttpServletResponse)} に処理を委譲します。
	 *
	 * @param request
	 *         HTTP 要求を表す {@link HttpServletRequest} オブジェクト
	 * @param response
	 *         HTTP 応答を表す {@link HttpServletResponse} オブジェクト
	 * @exception IOException
	 *         入出力エラーを検出した場合
	 * @exception ServletException
	 *         要求を処理できなかった場合
	 */
	@Override
	public void doGet(
		HttpServletRequest request
		,HttpServletResponse response
	)
	throws
	ServletException
	,IOException {
		final String LOG_SUBTITLE = "doGet";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
		// GET requests go through the same parsing and session checks as POST, so a GET that is
		// not multipart fails in parseRequest and gets a 404.
		this.doPost(request, response);
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
	}

	/**
	 * HTTP <code>POST</code>要求でアップロードされたファイルを保存し、保存したファイル名を応答に出力します。
	 * <p>
	 * セッションIDとユーザー名が有効なログインセッションに紐づかない場合は 404 を返します。
	 *
	 * @param request
	 *         HTTP 要求を表す {@link HttpServletRequest} オブジェクト
	 * @param response
	 *         HTTP 応答を表す {@link HttpServletResponse} オブジェクト
	 * @exception IOException
	 *         入出力エラーを検出した場合
	 * @exception ServletException
	 *         要求を処理できなかった場合
	 */
	@SuppressWarnings("null")
	@Override
	public void doPost(
		HttpServletRequest request
		,HttpServletResponse response
	)
	throws ServletException
	,IOException {
		final String LOG_SUBTITLE = "doPost";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");

		// リクエストの文字コードを設定します。
		request.setCharacterEncoding(ENCODE_UTF8);

		// The factory is configured later (threshold at setSizeThreshold) but still before
		// parseRequest, which is when its settings take effect.
		DiskFileItemFactory factory = new DiskFileItemFactory();

		ServletFileUpload objDfu = new ServletFileUpload(factory);


		// Limit for a single file item, from the SN_SVL_FileUploadLimitSize property or the
		// default 20 * 1024 * 1024 = 20,971,520 bytes; a larger item makes parseRequest throw,
		// which leads to the 404 below.
		int fileSize = SJcEnvUty.getProperty2int("SN_SVL_FileUploadLimitSize",DEF_FILEUPLOADLIMITSIZE);
		objDfu.setFileSizeMax(fileSize);

		/* SizeThreshold: メモリ上に一時保持するサイズ(サイズがこれを超えたらテンポラリ保存+オブジェクト保持)
		 */
		int sizeThreshold = SJcEnvUty.getProperty2int("SN_SVL_FileUploadLimitThresholdSize",DEF_FILEUPLOADLIMITTHRESHOLDSIZE);
		// Items up to this many bytes stay in memory and larger ones go to a temporary file; with
		// the default of 1024 a 5 KB upload is held on disk.
		factory.setSizeThreshold(sizeThreshold);

		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"SizeThreshold:"+sizeThreshold);

		// アップロードされたアイテムを取得します。
		List objLst = null;
		try {
			// The body is consumed here and cannot be read again, so form fields and files are
			// both taken from this one list afterwards.
			objLst = objDfu.parseRequest(request);
		}
		catch (FileUploadException e) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"It failed in parse of the request.",e);

			response.sendError(404);
			return;
		}

		// フォーム送信されたパラメータを取得
		HashMap<String, String> formParams=this.getFormParams(objLst);


		// リクエストパラメータからセッションIDとユーザー名を取得
		String sessionID=request.getParameter(PARAM_KEY_GLOBALSESSIONID);
		// Request parameters take precedence; the multipart form values below are used only for a
		// key that is absent here.
		String userName=request.getParameter(PARAM_KEY_USERNAME);

		// リクエストパラメータに無ければ、フォームパラメータから取得
		if(sessionID==null){sessionID=formParams.get(PARAM_KEY_GLOBALSESSIONID);}
		if(userName ==null){userName =formParams.get(PARAM_KEY_USERNAME);}

		// セッションIDそのものはログに出さない
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"sessionID:"+(sessionID==null?"null":"****")+", userName:"+userName);

		// ログインセッション情報が送信されていなければ、エラー
		if((sessionID==null)||(userName ==null)){
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"sessionID:"+(sessionID==null?"null":"****")+"userName:"+userName);
			response.sendError(404);
			return;
		}

		// セッション管理から、セッションIDに紐づくセッション情報を取得
		final SJbaseUserSessionManager sessionManager =
				(SJbaseUserSessionManager) SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
		// Lookup is by session ID alone, so the user name is compared separately below; null means
		// the ID is unknown.
		final SJbaseUserSessionInterface userSession = sessionManager.getUserSession(sessionID);

		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"userSession:"+userSession);

		// セッション情報に紐づくユーザーセッションが取得できなければ、エラー（存在しないセッション）
		if(userSession==null){
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"UserSession is null.");
			response.sendError(404);
			return;
		}
		final String usUserName=userSession.getUserName();
		final String usSessionID=userSession.getSessionID();

		// Both sessionID and userName are non-null at this point, so the equals calls in the next
		// check cannot throw; the match is exact and case-sensitive.
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"usUserName:"+usUserName+", usSessionID:"+(usSessionID==null?"null":"****"));


		// 取得したセッションIDとユーザー名の組み合わせが有効なセッション情報（ログイン中の状態）に紐づかなければ、エラー（不正なセッション情報）
		if( !(userName.equals(usUserName)&&sessionID.equals(usSessionID)) ){
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"userName:"+userName+
					", usUserName:"+usUserName+", sessionID:****, usSession:"+(usSessionID==null?"null":"****"));
			response.sendError(404);
			return;
		}


		// レスポンスの文字コードを設定します。
		response.setCharacterEncoding(ENCODE_UTF8);

		// Declared outside the try so the finally block can close whatever a failed copy left
		// open.
		InputStream inStream = null;
		BufferedInputStream inBuffer = null;
		OutputStream outStream = null;
		BufferedOutputStream outBuffer = null;

		// アップロードした際のファイル名を保持する変数
		String str="";



		try{
			// Form fields were already collected by getFormParams; only file items are written
			// here.
			for (final Iterator iterator = objLst.iterator(); iterator.hasNext();) {
	            final FileItem item = (FileItem) iterator.next();
	            STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"FileItem:"+item);

	            if(!item.isFormField()){
		            // Some clients send a full local path as the item name, which getFileName cuts
		            // down to the last segment.
		            String fileName = item.getName();

		            // パスを除いたファイル名を取得
		            String orgFileName = this.getFileName(fileName);

		            // 任意のファイル名を生成
		            UUID randomFileName = UUID.randomUUID();
		            String randomName = randomFileName.toString();
		            // A name like "report.pdf" becomes "<random UUID>_report.pdf", so two uploads
		            // with the same original name do not overwrite each other.
		            String upFileName = randomName+FILENAME_CREATE_SEPARATOR+orgFileName;

					STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"upFileName:"+upFileName);

		            String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"),"data");
		            String upLoadDirPath=SJcFileUty.concatFolderPath(dataPath,SJcConst.FILE_UPLOAD_DIRECTORY);
		            String path = upLoadDirPath + upFileName;

		            // フォルダ内に任意のファイル名と同名のファイルがないかチェック
	            try{
	            	// The upload folder is listed before writing; an equal name or any exception
	            	// while listing ends the request with 404. Files written for earlier items
	            	// stay on disk.
	            	String[] fileList= SJcFileUty.getFileList(SJcConst.FILE_UPLOAD_DIRECTORY);
	            	for(int i=0;i<fileList.length;i++){
	            		if(upFileName.equals(fileList[i])){
	            			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"upFileName:"+upFileName+"= fileList[i]:"+fileList[i]);
	            			response.sendError(404);
	            			return;
	            		}
	            	}
	            }
	            catch(Exception e){
	            	STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Exception:"+e);
	            	response.sendError(404);
	            	return;
	            }

					STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"FileUploadDirectory_path:"+path);

					// The stream variables are reassigned for each file item and closed after each
					// copy. The finally block closes any left open by a failure.
					inStream = item.getInputStream();
					inBuffer = new BufferedInputStream(inStream);
					outStream = SJcFileUty.getOutStream(path);
					outBuffer = new BufferedOutputStream(outStream);

					int contents = 0;
					// Copies one byte at a time until read returns -1; the buffered wrappers keep
					// this from becoming one disk or stream call per byte.
					while ((contents = inBuffer.read()) != -1) {
							outBuffer.write(contents);
					}
					// Closing a buffered wrapper also flushes and closes the stream it wraps;
					// setting all four to null afterwards keeps the finally block from closing
					// them a second time.
					outBuffer.close();
					inBuffer.close();
					outBuffer = null;
					outStream = null;
					inBuffer = null;
					inStream = null;

		            str=upFileName;


	            }

	       }
			STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"FileName:"+str);
			// The response body is only the stored file name, written in UTF-8 since the response
			// encoding was set above.
			response.getWriter().print(str);
		}

		catch(Exception e){
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Exception:"+e);
        	// Any exception during listing, copying or writing the response is reported to the
        	// client as 404.
        	response.sendError(404);
        	return;
		}
		finally {
			// Buffers are closed before their underlying streams, each in its own try, so one
			// failed close does not skip the rest.
			if (null != outBuffer) {
				try {
					outBuffer.close();
				} catch (Exception e) {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to outBuffer close.",e);
				}
			}
			if (null != outStream) {
				try {
					outStream.close();
				} catch (Exception e) {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to outStream close.",e);
				}
			}

			if (null != inBuffer) {
				try {
					inBuffer.close();
				} catch (Exception e) {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to inBuffer close.",e);
				}
			}
			if (null != inStream) {
				try {
					inStream.close();
				} catch (Exception e) {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to inStream close.",e);
				}
			}
		}
              // Reached only when no branch above returned early.
              STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
	}

	/**
	 * ファイル名を取り出すメソッド
	 * @param fileName フルパス付きのファイル名
	 * @return ファイル名
	 */
    private String getFileName(String fileName) {
        // Takes the last position of any of three separators. For "C:\docs\a.txt" the last
        // backslash is at index 7, so the result is "a.txt"; a name ending in a separator yields
        // an empty string.
        final int idx = Math.max(
                fileName.lastIndexOf( SJcConst.sjc_PathSeparator ),
                Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')));
        // 区切り文字が見つからない場合は取得できたものでOK
        if(idx == -1) {
            return fileName;
        }
        return fileName.substring(idx + 1, fileName.length());
    }

    /**
     * フォームパラメタを取得するメソッド
     * @param objLst アップロードされたアイテムのリスト
     * @return フィールド名と値のマップ
     */
    private HashMap<String,String> getFormParams(final List objLst){
    	// Only form fields are stored; a repeated field name keeps the last value, and a null list
    	// gives an empty map.
    	HashMap<String,String> formParams = new HashMap<String,String>();


    	final String LOG_SUBTITLE = "getFormParams";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
    	STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");

        if(null != objLst) {
            for (final Iterator iterator = objLst.iterator(); iterator.hasNext();) {
                final FileItem item = (FileItem) iterator.next();
                if(item.isFormField()){
                	// The field value is decoded as UTF-8, the same as the request.
                	try {
                		formParams.put(item.getFieldName(), item.getString(ENCODE_UTF8));
                	} catch (UnsupportedEncodingException e) {
                		// If UTF-8 decoding is rejected, the item's default decoding is used
                		// instead.
                		formParams.put(item.getFieldName(), item.getString());
                	}
                }
            }
        }

    	STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");

        return formParams;
    }

}
