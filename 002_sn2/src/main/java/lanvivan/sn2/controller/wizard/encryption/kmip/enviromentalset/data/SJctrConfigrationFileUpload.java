/*
 * Records an uploaded file's names in the shared file-name model. fileUpload takes the stored name
 * from the first list entry and derives the user's name by dropping everything up to the first
 * underscore. It writes both names into the model given to the constructor.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrFileUploadInterface;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetFileNameDataModel;

/**
 *
 * file upload for certification,private key file upload.
 *
 */
public class SJctrConfigrationFileUpload implements SJctrFileUploadInterface {

	private SJctrEditEnviromentalSetFileNameDataModel FileNameDataObject;

	public SJctrConfigrationFileUpload(SJctrEditEnviromentalSetFileNameDataModel FileNameDataObject) {

		this.FileNameDataObject = FileNameDataObject;
	}

	@Override
	public void fileUpload(ArrayList<String> fileList) {

		SJcLogUty.getLogger().info("[ENC]", "[FileUP]",
					"fileUpload()", "Upload start.");

		// Only the first entry is read; any further entries are ignored.
		String randomFileName = fileList.get(0);	// rundom_filename
		String orgFileName = "";					// filename

		int idx = randomFileName.indexOf("_");
		// Example: "a1b2_server.crt" has '_' at index 4, giving "server.crt"; a name with no
		// underscore leaves the original name empty.
		if (idx != -1) {
			// drop the prefix up to the first '_'
			orgFileName = randomFileName.substring(idx+1);
		}

		FileNameDataObject.setOrgFileName(orgFileName);
		FileNameDataObject.setRundomFile(randomFileName);

		SJcLogUty.getLogger().info("[ENC]", "[FileUP]",
							"fileUpload()", "Upload end.");
	}
}
