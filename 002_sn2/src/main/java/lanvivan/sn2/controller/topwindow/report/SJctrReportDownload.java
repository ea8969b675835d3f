/*
 * Copies a report archive out for download. Callers set a file name and a middle folder, and
 * fileDownload hands both to SJcFileUty.saveDownloadFile. It returns the string that call gives
 * back in a one-element list. The middle folder is placed into a fixed path pattern, and a
 * file-utility failure is turned into an SJcException. getDefaultFileNameList and
 * getDefaultFileName both read the set file name, and getDefaultFileName falls back to a default
 * when none was set.
 */
package lanvivan.sn2.controller.topwindow.report;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.fileuty.exception.SJcFileUtyException;
import lanvivan.sn2.controller.com.SJctrFileDownloadInterface;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * レポートファイルのダウンロード処理を実装します。
 *
 */
public class SJctrReportDownload implements SJctrFileDownloadInterface {
    
    private SJctrDataObjectModel<?> exportDataModel = null;
    
    private String defaultFileName = "Report_0000.tgz";
    
    private String fileName;
    
    private String middleDir;
    
    /**
     * %s takes the middle folder, so "abc" gives Report\abc\archive; an unset folder is formatted
     * as the text "null".
     */
    private static final String DIRECTORY = "Report\\%s\\archive";
    
    public SJctrReportDownload() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<String> fileDownload() {
        // The returned list always has exactly one entry, the string returned by the save call.
        String randomFileName = saveDownloadFile();
        ArrayList<String> result = new ArrayList<String>();
        result.add(randomFileName);
        return result;
    }
    
    private String saveDownloadFile() {
        String fileName = getFileName();
        String middleDir = getMiddleDir();
        String randomFileName = new String();
        try {
            // Any SJcFileUtyException from the save is rethrown as an SJcException with fixed
            // codes, and this method declares no checked exception.
            randomFileName = SJcFileUty.saveDownloadFile(String.format(DIRECTORY, middleDir), fileName);
        } catch(SJcFileUtyException ex) {
            throw new SJcException("201", "22", "107021");
        }
        return randomFileName;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<String> getDefaultFileNameList() {
        ArrayList<String> result = new ArrayList<String>();
        // This reads fileName, not defaultFileName, so the list holds null until setFileName is
        // called.
        result.add(getFileName());
        return result;
    }
    
    /**
     * エキスポート対象のデータオブジェクトを取得します。
     *
     * @return エキスポート対象データオブジェクト
     */
    public SJctrDataObjectModel<?> getExportDataModel() {
        return exportDataModel;
    }

    /**
     * エキスポート対象のデータオブジェクトを設定します。
     *
     * @param exportDataModel
     *     エキスポート対象データオブジェクト
     */
    public void setExportDataModel(SJctrDataObjectModel<?> exportDataModel) {
        this.exportDataModel = exportDataModel;
    }
    
    /**
     * エキスポートファイル名を取得します。
     *
     * @return エキスポートファイル名
     */
    public String getDefaultFileName() {
        String fnm = getFileName();
        // The fallback happens only when fileName is null; an empty string is returned as it is.
        if(fnm == null){
            fnm = this.defaultFileName;
        }
        return fnm;       
    }

    /**
     * エキスポートファイルを設定します。
     *
     * @param defaultFileName
     *     エキスポートファイル
     */
    public void setDefaultFileName(String defaultFileName) {
        this.defaultFileName = defaultFileName;
    }
    
    /**
     * エキスポートファイル名を取得する
     * @return ファイル名
     */
    public String getFileName(){
        return fileName;
    }
    
    /**
     * エキスポートファイル名を設定する
     * @param fileName ファイル名
     */
    public void setFileName(String fileName){
        this.fileName = fileName;
    }
    
    /**
     * エキスポートファイルの中間フォルダを取得する
     * @return 中間フォルダ名
     */
    public String getMiddleDir(){
        return middleDir;
    }
    /**
     * エキスポートファイルの中間フォルダを設定する
     * @param middleDir 中間フォルダ名
     */
    public void setMiddleDir(String middleDir){
        this.middleDir = middleDir;
    }

}
