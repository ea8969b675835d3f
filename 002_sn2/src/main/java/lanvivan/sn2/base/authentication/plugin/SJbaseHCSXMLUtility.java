/*
 * Converts between XML streams and JAXB-bound Java objects for two message root elements listed in
 * TNS. On input, xml2Java reads the whole stream as UTF-8 text. setNameSpace then adds a default
 * namespace attribute to the first listed tag that occurs, and the text is unmarshalled through a
 * SAX reader that does not load external entities or DTDs. On output, java2Xml marshals to
 * formatted UTF-8 in memory, removeNameSpace strips that same attribute, and the bytes go to the
 * caller's stream. Errors are logged to SN_HCS.log and rethrown.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;

import lanvivan.sn2.com.utility.SJcLogUty;

public class SJbaseHCSXMLUtility {

	private static final String LOG_FUNCTION	= "HCS";
	private static final String LOG_TITLE		= SJbaseHCSXMLUtility.class.getSimpleName();

	private static final String ENCODE			= "UTF-8";

	/**
	 * Each row pairs a root tag prefix with the namespace URI that is added on read and removed on
	 * write; the first row found in the text wins.
	 */
	private static final String[][] TNS = {
			{ "<RAIDSVPServerMessage",		"http://svp.generated.sn2.lanvivan" },
			{ "<HiCommandServerMessage",	"http://hcs.generated.sn2.lanvivan" },
	};

	public static Object xml2Java(InputStream inputStream, Class<?> classObject) throws Exception {

		String LOG_SUBTITLE = "xml2Java";

		Object objXML = null;

		try {
			String xml = setNameSpace(inputStream);
			// The context is built per call from the target class only.
			JAXBContext context = JAXBContext.newInstance(classObject);
			Unmarshaller unmarshaller = context.createUnmarshaller();

			// parse through a SAX reader that does not resolve external entities or DTDs
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXSource source = new SAXSource(spf.newSAXParser().getXMLReader(), new InputSource(new StringReader(xml)));
			objXML = unmarshaller.unmarshal(source);

		} catch (Exception ex) {
			SJcLogUty.getLogger("SN_HCS.log").error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "unmarshal error.", ex);
			throw ex;
		}

		return objXML;
	}

	public static void java2Xml(Object xmlObj, OutputStream outputStream) throws Exception {

		String LOG_SUBTITLE = "java2Xml";

		ByteArrayOutputStream bArrayStream = null;

		try {
			bArrayStream = new ByteArrayOutputStream();
			// The context comes from the runtime class of xmlObj, so a null object fails here and
			// is logged and rethrown.
			JAXBContext context = JAXBContext.newInstance(xmlObj.getClass());
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, ENCODE);
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.marshal(xmlObj, bArrayStream);
			// Decoded as UTF-8 to match the JAXB_ENCODING set above.
			byte[] xmlArray = removeNameSpace(bArrayStream.toString("UTF-8"));

			outputStream.write(xmlArray);

		} catch (Exception ex) {
			SJcLogUty.getLogger("SN_HCS.log").error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "marshal error.", ex);
			throw ex;
		}
	}

	private static String setNameSpace(InputStream inputStream) throws Exception {

		String LOG_SUBTITLE = "setNameSpace";

		String xml = null;

		try {

			BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, ENCODE));

			StringBuffer buf = new StringBuffer();
			String msg;
			// readLine drops line terminators, so each line is re-ended with "\n"; CRLF input
			// becomes LF, and a final line without a newline gains one.
			while ((msg = br.readLine()) != null) {
				buf.append(msg + "\n");
			}
			xml = buf.toString();

			for (String[] tns : TNS) {
				if (xml.contains(tns[0])) {
					xml = xml.replace(tns[0], tns[0] + " xmlns=\"" + tns[1] + "\"");
					break;
				}
			}

		} catch (Exception ex) {

			SJcLogUty.getLogger("SN_HCS.log").error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "XML read error.", ex);
			throw ex;
		}

		return xml;
	}

	private static byte[] removeNameSpace(String xml) throws Exception {

		for (String[] tns : TNS) {
			if (xml.contains(tns[0])) {
				// Only the exact attribute text inserted on read, one space and double quotes, is
				// removed.
				xml = xml.replace(tns[0] + " xmlns=\"" + tns[1] + "\"", tns[0]);
				break;
			}
		}

		byte[] xmlArray = xml.getBytes(ENCODE);
		return xmlArray;
	}

}
