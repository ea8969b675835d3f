/*
 * Acts as an OutputStream that turns Tomcat standard-output text into info log entries. Only array
 * writes are logged. Each call becomes one entry after UTF-8 decoding and removal of one trailing
 * line break. Calls whose stack passes through a logger class are dropped, so the logger writing
 * to stdout cannot feed itself. Errors other than bad arguments are swallowed, so printing never
 * throws.
 */
package lanvivan.sn2.com.utility.tomcat;

import java.io.IOException;
import java.io.OutputStream;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * Tomcat標準出力リダイレクト用OutputStream
 * 
 */
public class SJcTomcatOutputStream extends OutputStream{

	SJcLoggerInterface logger = null;
	
	private static final String ENCODE = "UTF-8";
	private static final String LOG_FUNCTION = "SN2";
	private static final String LOG_TITLE = "Tomcat";
	private static final String LOG_SUBTITLE = "Stdout";
	
	public SJcTomcatOutputStream(SJcLoggerInterface logger){
		this.logger = logger;
	}
	
	/**
	 * Single bytes are discarded, so only write(byte[], int, int) reaches the logger.
	 * OutputStream.write(byte[]) also delegates there.
	 */
	@Override
	public void write(int b) throws IOException {
		//1Byte単位の書き込みは無視する
	}
	
	@Override
	public void write(byte b[], int off, int len) throws IOException{
		checkParameter(b, off, len);
		
		if(len == 0){
            return;
        }
		
		try{
			//ロガー経由の出力の場合は再帰を避けるため何もしない
			Throwable th = new Throwable();
			StackTraceElement[] elements = th.getStackTrace();
			for(StackTraceElement element:elements){
				String className = element.getClassName();
				if(className.contains("SJcLogger")){
					return;
				}
			}
			
			String logString = new String(b, off, len, ENCODE);
			
			//リターンコードのみを削除
			logString = stripCRLF(logString);
			
			// Output that was only a line break, such as "\n", strips to "" and is not logged.
			if(logString.length() != 0){
				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, logString);
			}
		} catch(Throwable th){
			//出力エラーは無視する
		}
		
	}
	
	
	/**
	 * Applies the same bounds rules as OutputStream.write. The (off + len) < 0 test catches int
	 * overflow, as with off = 1 and len = Integer.MAX_VALUE.
	 */
	private void checkParameter(byte b[], int off, int len) throws IOException{
		if (b == null) {
            throw new NullPointerException();
        }
        if ((off < 0) || (off > b.length) || (len < 0) ||
                        ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
	}
	
	/**
	 * Removes at most one "\n" and then one "\r" from the end. "abc\r\n" becomes "abc", while
	 * "a\n\n" becomes "a\n". Line breaks inside the text are kept.
	 */
	private String stripCRLF(String log){
		String logString = log;
		
		//最終行にある改行コードを削除する
		if(logString.endsWith("\n")){
			int endIndex = logString.length()-1;
			logString = logString.substring(0, endIndex);
		}
		if(logString.endsWith("\r")){
			int endIndex = logString.length()-1;
			logString = logString.substring(0, endIndex);
		}
		
		return logString;
	}

}
