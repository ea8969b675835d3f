/*
 * Fetches the tier relocation log from the server as one asynchronous direct request and offers it
 * for download as a single file. getModelRequest must run before setModelData, because it creates
 * the wrapper that setModelData uses as the key to find its result. setModelData keeps the log's
 * bytes and registers this controller as the download source. fileDownload then writes those bytes
 * to disk and returns the name of the copy made for download.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.exporttierrelocationlog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lanvivan.serverux.dataimpl.LOGgetRelocationLog2;
import lanvivan.serverux.dataimpl.LOGgetRelocationLog2_IN;
import lanvivan.serverux.dataimpl.LOGgetRelocationLog2_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrAsyncGetInterface;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrFileDownloadDataController;
import lanvivan.sn2.controller.com.SJctrFileDownloadInterface;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * Tier Relocation Log Export Dialog Data Controller.
 */
public class SJctrExportTierRelocationLogDC extends SJctrFileDownloadDataController
    implements SJctrAsyncGetInterface, SJctrFileDownloadInterface {

    /**
     * 非同期取得ラッパー。
     */
    private SJctrGetDirectWrapper asyncWrapper = null;

    /**
     * 非同期取得の想定処理時間。
     */
    private int asyncGetTime = 600;

    /**
     * Tier Relocation Log 出力データ(バイナリデータ)。
     */
    private byte[] relocationLogBinaryData = null;

    /**
     * ファイルのディレクトリ名。
     */
    private String directory = "hdtlog";

    /**
     * ファイル名。
     */
    private static String tierRelocationLogName = "relocation.tgz";

    /**
     * ファイル名リスト。
     */
    private static ArrayList<String> defaultNameList = null;

    /**
     * static 初期化子。
     */
    static {
        // Built once when the class loads; every instance shares this single-entry list naming
        // relocation.tgz.
        defaultNameList = new ArrayList<String>();
        defaultNameList.add( tierRelocationLogName );
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelRequest() {

        // The request is added to the set the base class provides, so any base-class requests go
        // out together with this one.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // Tier Rerocation Log取得直接取得objectの生成。
        // 送信オブジェクトの生成。
        LOGgetRelocationLog2_IN input = new LOGgetRelocationLog2_IN();
        SJmoGetKind_IF kind = new SJctrLOGgetRelocationLog( input );
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );

        // The wrapper is kept in a field because the result map is keyed by this exact object.
        asyncWrapper = new SJctrGetDirectWrapper( direct, false );
        set.add( asyncWrapper );

        return set;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTurnAroundTime() {
        // Reports the fixed expected processing time held in asyncGetTime, 600.
        return asyncGetTime;
    }

    @Override
    public void setModelData(Map<SJctrGetDirectWrapper, List<?>> map) {

        // 非同期の取得時エラーを確認します。
        SJcException e = this.getAsyncExseption();
        // An error from the asynchronous fetch is rethrown before any result is read.
        if( e != null ) {
            throw e;
        }

        // 非同期取得結果を取得します。
        List<?> dataList = map.get( this.asyncWrapper );

        // 非同期取得結果を評価します。
        LOGgetRelocationLog2_OUT output = null;
        try {
            // Only the first element is used. A null or empty result list, or an element of the
            // wrong type, raises an exception that the generic handler converts through
            // SJctrError.
            SJmoThroughRmiData rmiObj = (SJmoThroughRmiData) dataList.get( 0 );
            output = (LOGgetRelocationLog2_OUT) rmiObj.getObjRmi();
        } catch ( SJcException exp ) {
            // Application exceptions pass through as they are, without conversion by SJctrError.
            throw exp;
        } catch( Exception exp ) {
            SJctrError error = SJctrError.parseError( exp );
            throw error.createException();
        }

        LOGgetRelocationLog2[] relocationLogData = output.getDataObject();

        // Only the first relocation log entry's bytes are kept; they stay in the field until
        // fileDownload writes them out.
        this.relocationLogBinaryData = relocationLogData[ 0 ].getByRelocationLogData();

        // ファイルダウンロード準備
        this.setFileDownload( this );
    }

    @Override
    public ArrayList<String> fileDownload() {

        // ダウンロード用ファイルの出力
        String randomFileName = saveDownloadFile();

        ArrayList<String> result = new ArrayList<String>();
        result.add( randomFileName );

        return result;
    }

    /**
     * ダウンロード用ファイルを出力します。
     *
     * @return 出力したランダムなファイル名
     */
    private String saveDownloadFile() {

        // ファイルを書き込みます。
        String fileName = UUID.randomUUID().toString();
        // The bytes go to a temporary file with a random UUID name in the hdtlog directory, are
        // copied under a new name for download, and the temporary file is then deleted, so only
        // the download copy remains.
        SJcFileUty.saveBinary( this.directory, fileName, this.relocationLogBinaryData, 0 );

        // ダウンロード用にファイルをコピーします。
        String randomFileName= SJcFileUty.saveDownloadFile( this.directory, fileName );

        // コピー元として書き込んだファイルを削除します。
        SJcFileUty.deleteFile( this.directory, fileName );

        return randomFileName;
    }

    @Override
    public ArrayList<String> getDefaultFileNameList() {
        // Returns the shared static list itself, so all instances hand out the same list object.
        return defaultNameList;
    }
}
