/*
 * Clears Tomcat's compiled JSP cache when the plugin is initialized. initialize finds the servlet
 * container's private temp directory through the Flex context, builds the org/apache/jsp path
 * beneath it and passes it to the recursive deleteDir. Each missing piece (no context, no temp
 * directory) is logged and ends the run without error. Deletion failures are only logged, so
 * startup goes on. finish only logs.
 */
package lanvivan.sn2.com.utility.tomcat;

import flex.messaging.FlexContext;

import java.io.File;

import javax.servlet.ServletContext;

import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * JSPのキャッシュを削除
 */
public class SJcJSPCacheCleaner implements SJbasePluginInterface{
	private final String LOG_FUNCTION = "JSPCacheCleaner";
	private final String LOG_TITLE = this.getClass().getSimpleName();
	
	/**
	 * Taken once when the object is built and shared by every method for logging.
	 */
	private SJcLoggerInterface stdLogger = SJcLogUty.getLogger();
	
	/** 初期化 */
	public void initialize(int status){
		String LOG_SUBTITLE = "initialize";
		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - status:"+status);
		
		ServletContext context = FlexContext.getServletContext();
		if(null==context){
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "context is null" );
			return;
		}
		
		// The servlet spec exposes the container's per-application temp directory under this
		// attribute; it may be absent outside a container.
		File tempdir = (File)context.getAttribute(ServletContext.TEMPDIR);
		if(null==tempdir){
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "tempdir is null" );
			return;
		}
		
		// 削除対象 : tempdir配下の /org/apache/jsp
		String path = tempdir.getPath();
		// With the separator "/" and a temp directory "/work/app", this gives
		// "/work/app/org/apache/jsp". Tomcat's Jasper writes generated JSP classes there.
		String allpath = path
			+ SJcConst.sjc_PathSeparator + "org"
			+ SJcConst.sjc_PathSeparator + "apache"
			+ SJcConst.sjc_PathSeparator + "jsp"
		;
		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "DeleteDir:"+allpath );
		File targetDir = new File(allpath);
		if(null==targetDir){
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "targetDir is null" );
			return;
		}
		
		// Removes the jsp directory itself along with its contents.
		deleteDir((File)targetDir);
		
		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End." );
	}

	/** 終了 */
	public void finish(){
		String LOG_SUBTITLE = "finish";
		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." );
		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End." );
	}
	
	
	/**
	 * 指定されたディレクトリ配下を削除する
	 * @param file 削除対象ディレクトリ配下
	 */
	private void deleteDir(File file){
		// Works depth first: every child is removed before its parent, because a directory that
		// still has entries cannot be deleted. For jsp/a/b.class it deletes b.class, then a, then
		// jsp. A path that does not exist returns quietly. A failed delete is logged and does not
		// stop the rest of the walk.
		if(null==file){
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, "deleteDir", "File Obj is null" );
			return;
		}
		if(!file.exists()){
			return;
		}
		
		if(file.isFile()){
			if(!file.delete()){
				stdLogger.info(LOG_FUNCTION, LOG_TITLE, "deleteDir", "DeleteError_File:" + file.getAbsolutePath() );
			}
		}
		
		if(file.isDirectory()){
			File[] files = file.listFiles();
			// 読み取れないディレクトリではnullが返る
			if(files != null){
				for(int i=0;i<files.length;i++){
					deleteDir(files[i]);
				}
			}
			
			if(!file.delete()){
				stdLogger.info(LOG_FUNCTION, LOG_TITLE, "deleteDir", "DeleteError_Dir:" + file.getAbsolutePath() );
			}
		}
	}

	public String getName(){
		return this.getClass().getSimpleName();
	}
	
	/**
	 * Always reports the plugin as enabled.
	 */
	public boolean isEnable(){
		return true;
	}

}
