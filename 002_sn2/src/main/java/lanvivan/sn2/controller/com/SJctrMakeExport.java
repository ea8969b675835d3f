/*
 * Turns a data model's export text into a downloadable file. fileDownload asks the assigned model
 * to write its export into a buffer, saves that text under a random UUID name in a temporary
 * directory, passes it to SJcFileUty.saveDownloadFile and then deletes the temporary copy.
 * setExportDataModel must be called before fileDownload, because the model field starts as null.
 * The file name offered to the client comes separately from getDefaultFileNameList.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.UUID;

import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/** エクスポート用 {@link lanvivan.sn2.controller.com.SJctrFileDownloadInterface} 実装クラス。<p>
 *  ダウンロード要求時に渡すファイル名をControllerより受け取る。
 */
public class SJctrMakeExport implements SJctrFileDownloadInterface {

	private SJctrDataObjectModel<?> exportDataModel = null;

	private String defaultFileName = "Export.tsv";

	private static final String DIRECTORY = "controller\\exporttmp";

	@Override
	public ArrayList<String> fileDownload() {
		StringBuilder exportData = new StringBuilder();
		// The model appends its export text into the builder rather than returning it.
		exportDataModel.getExport(exportData);

		String randomFileName = saveDownloadFile(exportData.toString());
		ArrayList<String> result = new ArrayList<String>();
		result.add(randomFileName);

		return result;
	}

	private String saveDownloadFile(String exportData){
		// A random UUID name gives each export its own temporary file in the shared directory.
		String fileName = UUID.randomUUID().toString();
		SJcFileUty.saveText(DIRECTORY, fileName, exportData);
		String randomFileName = SJcFileUty.saveDownloadFile(DIRECTORY,
																	fileName);
		// The temporary copy is removed once saveDownloadFile has returned, and only the name it
		// produced is passed back.
		SJcFileUty.deleteFile(DIRECTORY, fileName);

		return randomFileName;
	}

	@Override
	public ArrayList<String> getDefaultFileNameList() {
		ArrayList<String> result = new ArrayList<String>();
		result.add(defaultFileName);

		return result;
	}

	public SJctrDataObjectModel<?> getExportDataModel() {
		return exportDataModel;
	}

	public void setExportDataModel(SJctrDataObjectModel<?> exportDataModel) {
		this.exportDataModel = exportDataModel;
	}

	public String getDefaultFileName() {
		return defaultFileName;
	}

	public void setDefaultFileName(String defaultFileName) {
		this.defaultFileName = defaultFileName;
	}
}
