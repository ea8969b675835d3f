package lanvivan.sn2.rptdt.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.main.SJdtRPTDTMain;

/**
 * 汎用クラス
 * 
 *
 */
public class SJdtRPTDTUtils {
	
    /**
     * Each format below is a shared static DecimalFormat, which is not thread-safe, so concurrent
     * callers of getMemoryInfo can garble output.
     */
    private static Logger logger = Logger.getLogger(SJdtRPTDTUtils.class.getName());
    private static final String MEMORY_FORMAT = "%12s";
    private static final String RATIO_FORMAT = "%4s";
    
    private static DecimalFormat MEMORY_UNIT_FORMRAT = new DecimalFormat("#,###KB");
    private static DecimalFormat RATIO_UNIT_FORMAT = new DecimalFormat("#0.0");
    
	/**
	 * メモリ情報を取得する
	 * <br>
	 * <br>[JavaDoc]
	 * <br>
	 * <br>[ポイント]
	 * <br>出力例：used/total/max=[     2,116KB( 0.2%)/    63,872KB/   911,040KB]
	 * <br>MaxMemoryで最大値となる。
	 * <br>格納させるバッファサイズは単位をKBとする。
	 * <br>可変割合はパーセント表記の段階で小数点以下一番目まで出す。
	 * <br>表記方法は使用するBufferサイズの量(可変割合)/現在のTotalMemoryの量/最大容量Maxの量となる。
	 * <br>
	 * <br>
	 * @return String メモリ情報
	 */
	public static String getMemoryInfo(){
		StringBuilder sb = new StringBuilder();
		
		// All values are in KB; used is total minus free, and the ratio is against max, e.g.
		// 2,116KB used of 911,040KB max gives 0.2.
		long max = Runtime.getRuntime().maxMemory() / 1024;
		long total = Runtime.getRuntime().totalMemory() / 1024;
		long free = Runtime.getRuntime().freeMemory() / 1024;
		long used = total - free;
		// Multiplying before dividing keeps precision; the KB long cannot overflow at realistic
		// heap sizes.
		double ratio = (double)(used * 100) / (double)max;
		
		sb.append("used/total/max=");
		sb.append("["); 
		sb.append(String.format(MEMORY_FORMAT, MEMORY_UNIT_FORMRAT.format(used)));
		sb.append("(").append(String.format(RATIO_FORMAT, RATIO_UNIT_FORMAT.format(ratio))).append("%)").append("/");
		sb.append(String.format(MEMORY_FORMAT, MEMORY_UNIT_FORMRAT.format(total))).append("/");
		sb.append(String.format(MEMORY_FORMAT, MEMORY_UNIT_FORMRAT.format(max)));
		sb.append("]");
		
		return sb.toString();
	}
    /**
     * 文字列の末尾に区切り文字を追加する
     * <br>
     * <br>[JavaDoc]
     * <br>
     * <br>[ポイント]
     * <br>指定された文字列末尾に区切り文字を追加する。
     * <br>末尾に区切り文字が存在する場合や、指定された文字列がnullの場合は処理を行わない。
     * <br>
     * <br>
     * @param str 文字列
     * @return String 末尾に区切り文字を追加した文字列
     */
    public static String setEndPathSeparator(String str) {
        String result = str;
        // A null input is returned unchanged rather than becoming a bare separator.
        if (str == null || str.endsWith(File.separator)) {
            result = str;
        }
        else {
            result = str + File.separator;
        }
        return result;
    }
    /**
     * リソースからプロパティデータを取得する
     * <br>
     * <br>[JavaDoc]
     * <br>
     * <br>[ポイント]
     * <br>指定された場所からリソースを取得し、プロパティデータを読み込む
     * <br>
     * <br>
     * @param filePath ファイルパス
     * @return Properties プロパティデータ
     * @throws IOException IOException
     */
    public static Properties getPropertyData(String filePath) throws IOException {
        Properties proc = new Properties();
        InputStream is = null;
        BufferedInputStream bis = null;
        try {
            is = SJdtRPTDTUtils.class.getResourceAsStream(filePath);
            bis = new BufferedInputStream(is);
            // Loads from the raw stream, not bis; if the resource is missing, is is null and load
            // throws NullPointerException, which is not caught here.
            proc.load(is);
        } catch (IOException e) {
            logger.severe("filePath=[" + filePath + "]");
            throw e;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                logger.warning(e.getMessage());
            }
        }
        return proc;
    }
    /**
     * 指定されたクラス名のインスタンスを返す
     * <br>
     * <br>[JavaDoc]
     * <br>
     * <br>[ポイント]
     * <br>指定されたクラス名のインスタンスを返す
     * <br>参照できないクラスが指定された場合は例外を発行する。
     * <br>
     * <br>
     * @param className クラス名
     * @return Object クラスのインスタンス
     * @throws ClassNotFoundException 例外クラス
     * @throws InstantiationException 例外クラス
     * @throws IllegalAccessException 例外クラス
     */
    public static Object getInstance(String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        Object obj = null;
        try {
            // Needs a public no-argument constructor; each failure is logged with the class name
            // and rethrown unchanged.
            Class<?> clazz = Class.forName(className);
            obj = clazz.newInstance();
        } catch(ClassNotFoundException e) {
            logger.severe("className=[" + className + "]");
            throw e;
        } catch(InstantiationException e) {
            logger.severe("className=[" + className + "]");
            throw e;
        } catch(IllegalAccessException e) {
            logger.severe("className=[" + className + "]");
            throw e;
        }
        return obj;
    }
	/**
	 * MapをListに変換する
	 * <br>
	 * <br>[JavaDoc]
	 * <br>
	 * <br>[ポイント]
	 * <br>
	 * <br>
	 * @param map 変換対処Map
	 * @return list List<String>
	 */
    public static List<String> getMapToList(Map<String, String> map) {
        List<String> result = new ArrayList<String>();
        // Despite the name, this collects the keys, not the values, in the map's iteration order.
        Set<String> keys = map.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String value = it.next();
            result.add(value);
        }
        return result;
    }
	/**
	 * 文字列の連結に区切り文字を付ける
	 * <br>
	 * <br>[JavaDoc]
	 * <br>
	 * <br>[ポイント]
	 * <br>文字列の連結時最後に区切り文字を付けない処理
	 * <br>
	 * <br>
	 * @param list リスト
	 * @param separator 区切り文字
	 * @return str 区切り文字の無い文字列
	 */
    public static String getAddSeparatorStr(List<String> list, String separator) {
    	String str = StringUtils.join(list, separator);
    	// Strips every trailing separator, including one produced by empty trailing list elements;
    	// an empty separator would loop forever since every string ends with "".
    	while(str.endsWith(separator)){
    		str = StringUtils.removeEnd(str, separator);
    	}
    	return str;
    }
    /**
     * Booleanの配列にTrueがあるかないか調べる
     * <br>
     * <br>[JavaDoc]
     * <br>
     * <br>[ポイント]
     * <br>Booleanの配列にTrueがあるかないか調べる
     * <br>
     * <br>
     * @param boolArray 調べるBoolean値の配列
     * @return boolean 一つでもTrueならTrueを返す
     */
    public static boolean containsTrue(Boolean[] boolArray) {
        if (boolArray == null) {
            return false;
        }
        boolean result = false;
        for (Boolean bool: boolArray) {
            if (BooleanUtils.isTrue(bool)) {
                result = true;
                break;
            }
        }
        return result;
    }
	/**
	 * 例外のスタックトレースを返す(改行コードが出力される)
	 * 
	 * @param th 返したい例外
	 * @exception なし
	 * @return 例外のスタックトレース
	 */
	public static String getPrintStackTrace(Throwable th){

		StringWriter sw = new StringWriter();
		th.printStackTrace(new PrintWriter(sw));
		StringBuffer buf = sw.getBuffer();

		//末尾の改行コードを削除する(出力時に必ず改行されるため)
		int  i  =  buf.lastIndexOf(SJdtRPTDTMain.LINE_SEPARATOR);
		buf.delete(i, buf.length());

		return sw.toString();

	}
	/**
     * ディレクトリ内のすべてのファイルを削除する
     * <br>
     * <br>[JavaDoc]
     * <br>
     * <br>[ポイント]
     * <br>
     * <br>
     * @param dirPath ディレクトリパス
     */
    public static void deleteAllFile(String dirPath) {
    	String target = null;
    	
        try{
            File dir = new File(dirPath);
            if (!dir.exists()) {
                return;
            }
            // Logs the structure at SEVERE before deleting, so the prior contents are always
            // recorded.
            printDirStructureInfo(dir, Level.SEVERE);
            
            File[] files = dir.listFiles();
            // Stops at the first entry that fails to delete, leaving later entries in place; any
            // Throwable, including a null listing, is only logged.
            for (File file: files) {
            	target = file.getAbsolutePath();
                if (!SJdtRPTDTUtils.deleteAllFile(file)) {
                    logger.warning("Failed to delete files [" + target + "]");
                    break;
                }
            }
        } catch(Throwable e) {
            logger.warning("Failed to delete files [" + target + "]");
            logger.warning(SJdtRPTDTUtils.getPrintStackTrace(e));
        }
    }
    /**
     * ファイル、またはディレクトリとその配下のすべてのファイルを削除する
     * <br>
     * <br>[JavaDoc]
     * <br>
     * <br>[ポイント]
     * <br>
     * <br>
     * @param file File クラス
     * @return boolean 削除に成功した場合(存在しない場合を含む)true
     */
    public static boolean deleteAllFile(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isFile() || Files.isSymbolicLink(file.toPath())) {
            return file.delete();
        } 
        // listFiles returns null on I/O error or when access is denied, which makes this loop
        // throw NullPointerException.
        File[] files = file.listFiles();
        for (File f: files) {
            if (!SJdtRPTDTUtils.deleteAllFile(f)) {
                return false;
            }
        }
        // Children are deleted first because File.delete fails on a non-empty directory.
        return file.delete();
    }
    /**
     * 指定したディレクトリの構造情報を指定されたログレベルで出力する
     * <br>
     * <br>[JavaDoc]
     * <br>
     * <br>[ポイント]
     * <br>指定したディレクトリとその配下のファイルの構造を出力する
     * <br>
     * <br>
     * @param dir ディレクトリ
     * @param logLevel 出力するログのレベル
     */
    public static void printDirStructureInfo(File dir, Level logLevel) {
        logger.log(logLevel, "Directory Structure Infomation" + SJdtRPTDTMain.LINE_SEPARATOR + getDirStructureInfo(dir));
    }
    /**
     * 指定したディレクトリの構造情報を文字列として返す
     * <br>
     * <br>[JavaDoc]
     * <br>
     * <br>[ポイント]
     * <br>指定したディレクトリとその配下のファイルの構造を出力する
     * <br>出力例：[log]
     * <br>　　　　  [system]
     * <br>　　　　    system.log
     * <br>
     * <br>
     * @param dir ディレクトリ
     * @return String ディレクトリの構造情報
     */
    public static String getDirStructureInfo(File dir) {
        StringBuilder sb = new StringBuilder();
        // Only RuntimeException is caught; the partial text built so far is still returned.
        try {
            putDirStructureInfo(dir, 0, sb);
        } catch(RuntimeException e) {
            logger.warning(SJdtRPTDTUtils.getPrintStackTrace(e));
        }
        return sb.toString();
    }
    /**
     * 指定したディレクトリの構造情報を文字列に追加する
     * <br>
     * <br>[JavaDoc]
     * <br>
     * <br>[ポイント]
     * <br>再帰的にディレクトリの構造を文字列に追加する。
     * <br>
     * <br>
     * @param file ファイルクラス
     * @param indentCount インデントするための連結文字列を繰り返す回数
     * @param sb 出力するバッファ
     */
    private static void putDirStructureInfo(File file, int indentCount, StringBuilder sb) {
        // Two spaces per depth level; directories are bracketed and children sit one level deeper.
        for (int i = 0; i < indentCount; i++) {
            sb.append("  ");
        }
        if (file.isDirectory()) {
            sb.append("[").append(file.getName()).append("]"+ SJdtRPTDTMain.LINE_SEPARATOR);
            // A null listing here raises NullPointerException, which getDirStructureInfo catches.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                putDirStructureInfo(fileList[i], indentCount + 1, sb);
            }
        } else {
            sb.append(file.getName() + SJdtRPTDTMain.LINE_SEPARATOR);
        }
    }
}
