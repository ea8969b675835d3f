/*
 * Prepares the shredding output file for download. fileDownload picks the source folder by
 * environment and copies the "new" or "old" file, chosen by downType, to a temporary location. It
 * then compresses the copy into a dated archive, removes the copy, registers the archive and
 * returns its saved name. It also records the archive name in wkFilename, which
 * getDefaultFileNameList reads, so fileDownload must run first.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.fileuty.exception.SJcFileUtyException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrFileDownloadInterface;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

/**
 * ShredLDEVダウンロードモデルクラス
 *
 */
public class SJctrShredDownloadIF implements SJctrFileDownloadInterface,SJctrCVSMacro
{
	
	//requestFileDownload()の引数（getDefaultFileNameList()で使用）
	public	File		wkFilename;

	/**
	 * Set through setDownType; any value other than 0 selects "old".
	 */
	public int			downType = 0;  // 0:"new"ファイルを取得 1:"old"ファイルを取得

	/**
	 * ファイルをダウンロードする
	 *
	 * @return ArrayList ダウンロードのOSパス
	 */
	public ArrayList<String> fileDownload() {
		ArrayList<String> list = new ArrayList<String>();

		String DIR_NAME = "";
		String fileNameExternal[] = new String[1];
		String fileNameInternal[] = new String[1];
		String newPath = "";

		wkFilename = new File(makeoutputFilename());

		// isHM selects a folder under the base path; otherwise a fixed drive folder is used.
		if(SJctrDataController.isHM()) {
			DIR_NAME = SJcEnvUty.getSnBasePath() + "others\\shredding";	//HM側の格納場所
		} else {
			DIR_NAME = "D:\\shredding";	//SVP側の格納場所
		}

		if(downType == 0){
			fileNameExternal[0] = "new";
		}
		else{
			fileNameExternal[0] = "old";
		}
		newPath = "tmp";
		fileNameInternal[0] = "shredding";
		try {
			// Copy, compress, delete and save must run in this order: the archive is built from
			// the temporary copy, and the copy is deleted only after compression.
			SJcFileUty.copyExternalToInternal(DIR_NAME, fileNameExternal, newPath, fileNameInternal);
			String fileNameComp = "tmp";
			SJcFileUty.compressFiles(newPath, fileNameInternal, fileNameComp, makeoutputFilename());
			SJcFileUty.deleteFile(newPath, fileNameInternal[0]);
			String randomFileName = SJcFileUty.saveDownloadFile(newPath, makeoutputFilename());

			SJctrLogUty.info( "SJctrShredDownloadIF", "getDefaultFileNameList", "randomFileName:[0]:" + randomFileName);
			list.add(randomFileName);
			return list;

		} catch (SJcFileUtyException ex) {
			SJctrError err = null;
			err = new SJctrError(30, 22, 105259);
			SJcException exp = err.createException();
			throw exp;
		} catch (SJcException ex) {
			throw ex;
		}
	}

	/**
	 * ダウンロードするファイルリストを選択のデフォルト値を返す
	 *
	 * @return ArrayList ファイルリスト
	 */
	public ArrayList<String> getDefaultFileNameList() {
		ArrayList<String> list = new ArrayList<String>();
		// Throws a NullPointerException if fileDownload has not run yet, since wkFilename is
		// assigned only there.
		list.add((wkFilename.getName()));
		return list;
	}

    /**
     * ファイル名称作成
     * @return ファイル名称（shrYYYYMMDD.tgz）
     */
	public static String makeoutputFilename() {

		Calendar cal = Calendar.getInstance();
		String szrtn = "shr";
		szrtn = szrtn + (cal.get(Calendar.YEAR));
		int Mon = cal.get(Calendar.MONTH)+1; // 月
		String szmon = new String(""+Mon);

		// Pads single-digit values to two digits: month index 2 plus one gives 3, written "03",
		// while day 15 stays "15".
		if(szmon.length() == 1){
			szrtn = szrtn.concat("0"+szmon);
		}else{
			szrtn = szrtn.concat(szmon);
		}

		String day = new String(""+cal.get(Calendar.DATE));
		if(day.length() == 1){
			szrtn = szrtn.concat("0"+day);
		}else{
			szrtn = szrtn.concat(day);
		}
		szrtn = szrtn.concat(".tgz");

		return szrtn;

	}

	public void setDownType(int value){
		this.downType = value;
	}
}
