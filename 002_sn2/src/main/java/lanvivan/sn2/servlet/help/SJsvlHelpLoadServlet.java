/*
 * Serves online help pages out of zip archives. doPost derives an OEM/language key from the
 * request URI with getOemType, picks the archive through ARCHIVE_FILEPATH_LIST, scans it for the
 * entry whose rebuilt lowercase path equals the URI and streams it with a content type from
 * MIMETYPELIST. The static map caches entries that isPriority selects during the first scan for an
 * OEM/language. proprityLoaded records that this scan has finished, and mapOem and mapLanguage let
 * manageCache clear or reload the cache. Because this state is static, all of doPost runs under a
 * lock on the class.
 */
package lanvivan.sn2.servlet.help;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJsvlHelpLoadServlet extends HttpServlet implements Servlet {

	static final long serialVersionUID = 1L;

	//圧縮ファイルの内容バイト情報を格納するマップ、最初に残り物のキャッシュが残らないように空で作成
	static HashMap<String, byte[]> map = new HashMap<String, byte[]>();

	//プライオリティファイルのロードが完了しているか
	static boolean proprityLoaded = false;

	/**
	 * 現在のメモリ状況を返す
	 * @return メモリ状況の文字列
	 */
	public String getMemoryInfo() {
		DecimalFormat f1=new DecimalFormat("#,###KB");
		DecimalFormat f2=new DecimalFormat("##.#");
		// All figures are in KB. With total 512000 and free 128000, used is 384000 and the ratio
		// is 75, printed as "512,000KB" and "75%".
		final long free = Runtime.getRuntime().freeMemory() / 1024;
		final long total = Runtime.getRuntime().totalMemory() / 1024;
		final long max = Runtime.getRuntime().maxMemory() / 1024;
		final long used = total - free;
		final double ratio = (double) (used * 100) / total;
		final String info =
				"Total         =" + f1.format(total) + ", " +
				"Used          =" + f1.format(used) + " (" + f2.format(ratio) + "%), " +
				"Usability Max =" + f1.format(max);
		return info;
	}

	/**** ログ用情報 ****/
	private final String LOG_FUNCTION = "OnlineHelp";
	/**
	 * getSimpleName gives the runtime class, so a subclass logs under its own name.
	 */
	private final String LOG_TITLE = this.getClass().getSimpleName();
	private void putlog(final String subTitle,final String log) {
		SJcLogUty.getLogger().info(LOG_FUNCTION,LOG_TITLE,subTitle,log);
	}



	protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		doPost(request,response);
	}

	//アクセスしたことがあるOEM hi hi_jp hp hp_jp
	static HashSet<String> mapOem = new HashSet<String>();
	//ロードしたことがある言語
	static HashSet<String> mapLanguage = new HashSet<String>();
	static final String SN_HELP_PATH_DEFAULT = "san\\htdocs\\san\\help\\std\\";
	static final String SN_HELP_BASIC_PATH = "/lanvivan/htdocs/san/help/std/";

	//ルートからのURI=UniversalResourseIdentifier=urlのうちドメインとコンテキスト名とプロジェクト名以下を除外した以降
	@Override
	protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		// The cache and flags are static, so every instance serializes on the class object; a slow
		// zip scan delays all other help requests.
		synchronized (SJsvlHelpLoadServlet.class) {

		ZipArchiveInputStream os = null;
		try {
			putlog("doPost","start");

			//リクエストされたURI  /lanvivan/htdocs/san/help/std/...
			String uri = request.getRequestURI();
			// "/helpload/lanvivan/..." is read as "/lanvivan/...": every "/helpload/" segment is
			// replaced by "/", wherever it appears.
			uri = uri.replace("/helpload/", "/");
			//大文字が混入したら小文字にしてインデックスと一致させる
			uri = uri.toLowerCase();

			//末尾が/なら補充する
			if ( uri.length() == 0 || uri.substring(uri.length()-1).equals("/") ) {
				// "/lanvivan/htdocs/san/help/std/hi/en/sn2/" becomes ".../sn2/index.htm"; an empty
				// URI becomes "index.htm".
				uri = uri+"index.htm";
			}

			//キャッシュの廃棄判定
			manageCache(getOemType(uri));

			//キャッシュされていた
			if ( map.containsKey(uri)) {
				// A key present with a null value means the entry was cached but loadByte failed,
				// which is answered with 404.
				final byte[] result = map.get(uri);
				//実際にコンテンツが取得されていた
				if ( result != null ) {
					configureMimeType(response,uri);
					response.getOutputStream().write(result);
				}
				else {
					//どうしても見つからないURI
					putlog("doPost","Cache Nothing "+uri);
					response.sendError(404);
				}
				return;
			}

			//プライオリティ対象のコンテンツ取得で、しかもキャッシュされていない＝何もなかった＝見つからない
			if ( proprityLoaded && isPriority(uri) ) {
				putlog("doPost","Cache Nothing (ProprityTarget) "+uri);
				response.sendError(404);
				return;
			}

			//アクセスするzipファイルのパスを作成する
			final String accessPath = SJcEnvUty.getSnBasePath()+SN_HELP_PATH_DEFAULT+getArchiveFileName_OEM(uri);

			// 指定のファイルを対象とする入力ファイルストリームを生成
			// the path is written with '\\' separators: open it with this system's separator
			os = new ZipArchiveInputStream(new FileInputStream(accessPath.replace('\\', java.io.File.separatorChar)));

			//さすがにこれは起こらないだろうが・・・
			if ( os == null ) {
				putlog("doPost","FileStream create failed "+accessPath);
				response.sendError(404);
				return;
			}

			// ZIP アーカイブに含まれる全てのエントリーを処理
			ZipArchiveEntry entry = null;
			boolean successflag = false;
			// The zip stream only moves forward, and each loadByte call reads the rest of the
			// current entry, so an entry's bytes can be read only once.
			while ( (entry = os.getNextZipEntry()) != null ) {
				String name = entry.getName();
				// Entry names are rebuilt into the same form as the request URI, for example
				// "/lanvivan/htdocs/san/help/std/hi/en/" followed by the entry name.
				name = SN_HELP_BASIC_PATH+getOemType(uri)+"/"+name;

				//大文字が混入したら小文字にしてインデックスと一致させる
				name = name.toLowerCase();

				//直近に対象となったエントリーのコンテンツバイト情報
				byte[] outbyte = null;

				//クライアントから要求されたURIが見つかった。
				if ( name.equals(uri) ) {
					configureMimeType(response,uri);

					// Kept in outbyte so the priority check below caches the same bytes; a second
					// read of this entry would return nothing.
					outbyte = loadByte(os);
					response.getOutputStream().write(outbyte);

					successflag = true;

					//ファイルのキャッシュの読み込み完了した
					//プライオリティファイルのロード処理が終わっていなければフラグはfalseのまま
					if (proprityLoaded) {
						// Once the priority files are cached, scanning stops at the match; before
						// that, the loop runs to the end to cache every priority entry.
						break;
					}

				}

				//プライオリティファイル
				if ( !proprityLoaded && isPriority(name) )  {
					if ( outbyte == null ) {
						outbyte = loadByte(os);
					}
					map.put(name, outbyte);
				}
			}

			// Set even when the requested URI was not found, because the whole archive has now
			// been scanned.
			if ( !proprityLoaded ) {
				//接続されたURIがcheckListの範囲にない場合でもリストの内容をキャッシュしたかどうか
				//そこまで回ったらもう一度この場所は通らない
				proprityLoaded = true;
			}

			//ログ出力
			if ( !successflag ) {
				//ワークスペース作成段階でこの辺でURIとファイルの位置関係のミスが生じていないか確認
				putlog("doPost","Not Found URI "+uri);
				response.sendError(404);
			}
			putlog("doPost","end");
		}

		//とある原因で接続が遮断したとき
		catch ( SocketException ex ) {
			// A dropped connection gets no error response, unlike other exceptions, which get 500.
			ex.printStackTrace();
		}
		catch ( Exception ex ) {
			ex.printStackTrace();
			//サーバエラー
			response.sendError(500);
		}
		finally {
			// Closing the zip stream also closes the FileInputStream it wraps.
			if (os != null) {
				os.close();
			}
		}
		}
	}

	/**
	 * OEMの変更があった場合はキャッシュしたものを全廃棄し、言語の変更があった場合はプライオリティファイルを再ロードさせる
	 * @param oemtype　hi/en hi/ja hi_jp/en hi_jp/ja hp/en
	 */
	void manageCache(final String oemtype) {
		// First call with "hi/en" only registers it. A later "hi/ja" adds "ja" and forces a new
		// priority scan but keeps the cache, and "hp/en" clears everything. A language seen once
		// under the current OEM does not trigger a reload again, so "hi/ja" followed by "hi/en"
		// reloads nothing.
		final String oem = getOem(oemtype);
		final String lang = getLanguage(oemtype);

		if ( mapOem.isEmpty() ) {
			//一番はじめの設定
			mapOem.add(oem);
			mapLanguage.add(lang);
			putlog("manageCache","check : new entry "+oemtype);
			return;
		}

		if ( mapOem.contains(oem) ) {
			//言語だけの変更の場合
			if ( !mapLanguage.contains(lang) ) {
				mapLanguage.add(lang);
				proprityLoaded = false;
				putlog("manageCache","check : lang a>>b "+oemtype);
			}
		}
		else {
			//OEMが変わった
			map.clear();
			mapOem.clear();
			mapLanguage.clear();
			//今回の設定で登録
			mapOem.add(oem);
			mapLanguage.add(lang);

			proprityLoaded = false;
			putlog("manageCache","check : change oem (map clear) "+oemtype);
		}
	}

	/**
	 * [0]タイプxxxx(xx/yy)、[1]アーカイブファイルパス(zipまでの)
	 */
	String[][] ARCHIVE_FILEPATH_LIST = {
		{"hi/en","HI\\en\\HI_en.zip"}
		,{"hi/ja","HI\\ja\\HI_ja.zip"}
		,{"hi_jp/en","HI_JP\\en\\HI_JP_en.zip"}
		,{"hi_jp/ja","HI_JP\\ja\\HI_JP_ja.zip"}

		,{"hp/en","HP\\en\\HP_en.zip"}
		,{"hp/ja","HP\\en\\HP_en.zip"}
		,{"hp_jp/en","HP_JP\\en\\HP_JP_en.zip"}
		,{"hp_jp/ja","HP_JP\\ja\\HP_JP_ja.zip"}
	};

	/**
	 * 指定されたOEMに対応したアクセスするZIPファイルのパスを取得する。
	 *
	 * @param uri ルートからのURI
	 * @return String アーカイブファイルパス(zipまで)、該当なしの場合は空文字
	 */
	String getArchiveFileName_OEM(String uri) {
		uri = uri.toLowerCase();

		// Looks up the key derived from the URI; a key missing from the table gives an empty
		// archive path.
		final String key = getOemType(uri);
		for ( String[] path : ARCHIVE_FILEPATH_LIST ) {
			if ( path[0].equals(key) ) {
				return path[1];
			}
		}
		return "";
	}

	String[] SUMMONSLIST = {
		"/hdvm"
		,"/sn2"
	};

	/**
	 * ルートからのURIから規定のhelpロードストリングに含まれるアーカイブファイルの繰り返し部分
	 * @param uri ルートからのURI
	 * @return OEMタイプ(xx/yy)
	 */
	String getOemType(String uri) {
		// begin_index is 30, the length of SN_HELP_BASIC_PATH. For ".../std/hi/en/sn2/index.htm"
		// the first "/sn2" is at 35, so the key is "hi/en". "/hdvm" is tried before "/sn2", the
		// first occurrence in the URI is used, and if neither lies past index 30 the key is empty.
		String key = uri;
		final int begin_index = SN_HELP_BASIC_PATH.length();

		int end_index = begin_index;
		for (String summon : SUMMONSLIST ) {
			final int res_index = key.indexOf(summon);
			if ( begin_index < res_index ) {
				end_index = res_index;
				break;
			}
		}
		key = key.substring(begin_index, end_index);
		return key;
	}

	/**
	 * "hi/en"にかかわらず最初に来る　hi_jpとかhpとかを返すだけ
	 * @param oemtype
	 * @return OEM文字列
	 */
	String getOem(final String oemtype) {
		// "hi_jp/en" gives "hi_jp"; an empty string splits to one empty element and gives "".
		String oem = "";
		final String[] key = oemtype.split("/");
		if ( key.length > 0 ) {
			oem = key[0];
		}
		return oem;
	}

	/**
	 * 言語タイプを取得する
	 * @param oemtype　hi/en hi/ja hi_jp/en hi_jp/ja hp/en
	 * @return 言語文字列
	 */
	String getLanguage(final String oemtype) {
		// A key without "/", such as "hi", gives an empty language.
		String language = "";
		final String[] key = oemtype.split("/");
		if ( key.length > 1 ) {
			language = key[1];
		}
		return language;
	}

	/**
	 * [x][0] 拡張子文字列 "html""js"
	 * [x][1] 拡張子に対応するMimeType特定文字列 "text/html" "text/javascript"
	 * 「だめな拡張子（zip、exe）」というのは用意しない
	 */
	String[][] MIMETYPELIST = {
		{"html","text/html"}
		,{"htm","text/html"}
		,{"xml","text/xml"}
		,{"js","text/javascript"}
		,{"gif","image/gif"}
		,{"jpg","image/jpeg"}
		,{"jpeg","image/jpeg"}
		,{"txt","text/plain"}
		,{"css","text/css"}
		,{"png","image/png"}
	};

	/**
	 * パスの拡張子に対応するContent-Typeを応答に設定する
	 * @param response 応答
	 * @param path 対象ファイルのパス
	 */
	private void configureMimeType(final HttpServletResponse response,final String path) {
		//指定されたファイル名のフルパス(末尾含む)
		final String[] strs = path.split("/");
		// For ".../index.htm" the type is "htm", giving "text/html". A name without a dot uses the
		// whole name as the type, and an unlisted type leaves the content type unset.
		final String fileName = strs[strs.length-1];

		//指定されたファイル名の拡張子部分
		final String[] fileEle = fileName.split("\\.");
		String type = fileEle[fileEle.length-1];

		//大文字が混入したら小文字にしてインデックスと一致させる
		type = type.toLowerCase();

		for ( String[] mimeKind : MIMETYPELIST ) {
			if ( mimeKind[0].equals(type)) {
				final String result = mimeKind[1];
				response.setContentType(result);
				break;
			}
		}
	}

	/**
	 * Copies whatever remains of the current zip entry; on failure it returns null, and that null
	 * can end up stored in the cache.
	 */
	private byte[] loadByte(final ZipArchiveInputStream os) {
		byte[] result = null;
		ByteArrayOutputStream out = null;

		try {
			out = new ByteArrayOutputStream();
			IOUtils.copy(os, out);
			result = out.toByteArray();
		}
		catch ( Exception ex ) {
			ex.printStackTrace();
		}
		finally {
			if ( out != null ) {
				//クローズ失敗っていうこと自体が非常事態であって、回避しようがない
				try {
					out.close();
				}
				catch ( Exception ex ) {
					ex.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * 事前ロードするリスト
	 */
	String[] FILEPATH_CHECKLIST = {
		"hi/en/hdvm/"
		,"hi/en/sn2/"

		,"hi/ja/hdvm/"
		,"hi/ja/sn2/"

		,"hi_jp/en/hdvm/"
		,"hi_jp/en/sn2/"

		,"hi_jp/ja/hdvm/"
		,"hi_jp/ja/sn2/"

		,"hp/en/hdvm/"
		,"hp/en/sn2/"

		,"hp/ja/hdvm/"
		,"hp/ja/sn2/"

		,"hp_jp/en/hdvm/"
		,"hp_jp/en/sn2/"

		,"hp_jp/ja/hdvm/"
		,"hp_jp/ja/sn2/"
	};

	/**
	 * 事前ロード対象のファイル種別
	 */
	final static String[] proprityFileTypeList = {
		"xml"
		,"js"
	};

	/**
	 * 対象パスが事前ロード(プライオリティ)対象かチェック
	 *   0 チェックリストのフォルダ直下にあるファイルかどうか
	 *   1 種別がxml or javascriptか
	 * @param filePath getRequestURI()の時点ですでにsanproject/htdocs/san/help/std/以下の階層からはじまっている
	 * @return プライオリティ対象ならtrue
	 */
	private boolean isPriority(final String filePath) {
		// Either test makes a path a priority. The first matches files directly inside a checklist
		// folder, so ".../std/hi/en/sn2/index.htm" qualifies whatever its extension, but a file
		// one folder deeper does not. The second matches an "xml" or "js" extension at any depth,
		// compared case-sensitively, which is why callers pass lowercase paths.
		boolean result = false;

		//取得ファイルのファイル名を取得する
		final String[] strs = filePath.split("/");
		if ( strs.length > 0 ) {
			final String fileName = strs[strs.length-1];

			//該当フォルダ直下のファイルかチェック
			for ( String str : FILEPATH_CHECKLIST ) {
				final String checkPath = SN_HELP_BASIC_PATH + str + fileName;

				if ( checkPath.equals(filePath) ) {
					result = true;
					break;
				}
			}

			//種別チェック
			if ( !result ) {
				final String[] fileEle = fileName.split("\\.");
				if ( fileEle.length > 1 ) {
					final String fileType = fileEle[fileEle.length-1];

					for ( String str : proprityFileTypeList ) {
						if ( str.equals(fileType) ) {
							result = true;
							break;
						}
					}
				}
			}
		}
		return result;
	}

}
