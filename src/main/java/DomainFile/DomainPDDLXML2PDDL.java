package DomainFile;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Converts a domain described in XML into PDDL text, written beside the XML file.
 */
public class DomainPDDLXML2PDDL {
	/**
	 * These fields are static, so every instance and every parse share them. The latest value read
	 * overwrites the one before.
	 */
	public static String domain_name;
	public static String type_super;
	public static String param_type;
	public static String value;
	/**
	 * Written before the next parameter: nothing after "(" of :parameters, a space elsewhere.
	 */
	public static String param_separator;

	/**
	 * Reads <directoryname>/<filename>.xml and writes <directoryname>/<filename>.pddl. Only a
	 * failure to open the output file is thrown. Parse and write errors are printed and the method
	 * returns with a partial file.
	 */
	public void readDomainFile(String directoryname, String filename) throws FileNotFoundException
	{
		// The output is opened before any parsing, so a missing directory throws here and nothing
		// is read. An existing .pddl file is overwritten.
		FileOutputStream fos = new FileOutputStream(directoryname+"/"+filename+".pddl");
		Writer writer = new BufferedWriter(new OutputStreamWriter(fos));

		try {

			SAXParserFactory factory = SAXParserFactory.newInstance();
			// External entities are not expanded, so their content never reaches the output.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();

			// Each b_ flag records whether the parser is currently inside that element. Text is
			// only kept inside req, t and param, so whitespace between elements is not written.
			DefaultHandler handler = new DefaultHandler() {

				boolean b_define_domain = false;
				boolean b_req = false;
				boolean b_t = false;
				boolean b_param = false;
				boolean b_not = false;

				public void startElement(String uri, String localName,String qName,
						Attributes attributes) throws SAXException {

					String line = "";
					// Element names match in any letter case.
					if (qName.equalsIgnoreCase("define_domain")) {
						domain_name = tail(attributes.getValue("name"));
						line = "(define (domain " + domain_name + ")\r";
						b_define_domain = true;
					}
					else if (!b_define_domain) {
						// Elements outside define_domain write nothing and collect no text.
						return;
					}
					// Text is gathered for the innermost element only, because every opening tag
					// clears it.
					value = "";
					if (qName.equalsIgnoreCase("requirements")) {
						line = "    (:requirements";
					}
					if (qName.equalsIgnoreCase("req")) {
						b_req = true;
					}
					if (qName.equalsIgnoreCase("types")) {
						line = "    (:types\r";
					}
					// A type's names are written as they come, its super type when it closes.
					if (qName.equalsIgnoreCase("type")) {
						type_super = attributes.getValue("super");
						line = "     ";
					}
					if (qName.equalsIgnoreCase("t")) {
						b_t = true;
					}
					if (qName.equalsIgnoreCase("predicates")) {
						line = "    (:predicates\r";
					}
					// Inside a not, the predicate stays on the not's line.
					if (qName.equalsIgnoreCase("pred")) {
						line = (b_not ? "" : "    ") + "(" + tail(attributes.getValue("name"));
						// After a predicate's name, each parameter is preceded by a space.
						param_separator = " ";
					}
					if (qName.equalsIgnoreCase("action")) {
						line = "    (:action " + tail(attributes.getValue("name")) + "\r";
					}
					if (qName.equalsIgnoreCase("parameters")) {
						line = "    :parameters (";
						// The first parameter comes right after "(", and later ones get a space.
						param_separator = "";
					}
					if (qName.equalsIgnoreCase("param")) {
						param_type = attributes.getValue("type");
						b_param = true;
					}
					if (qName.equalsIgnoreCase("precondition")) {
						line = "    :precondition ";
					}
					if (qName.equalsIgnoreCase("effect")) {
						line = "    :effect ";
					}
					if (qName.equalsIgnoreCase("and")) {
						line = "(and\r";
					}
					if (qName.equalsIgnoreCase("not")) {
						line = "    (not ";
						b_not = true;
					}
					// Elements with no text of their own (actions, req, param) write "" here.
					write(line);
				}

				public void endElement(String uri, String localName,
						String qName) throws SAXException {

					if (!b_define_domain) {
						return;
					}
					String line = "";
					if (qName.equalsIgnoreCase("define_domain")) {
						// The file ends with ")" and no line break.
						line = ")";
						b_define_domain = false;
					}
					// A requirements list and a parameter list both end with ")" on the same line.
					if (qName.equalsIgnoreCase("requirements") || qName.equalsIgnoreCase("parameters")) {
						line = ")\r";
					}
					if (qName.equalsIgnoreCase("req")) {
						line = " :" + value;
						b_req = false;
					}
					if (qName.equalsIgnoreCase("types") || qName.equalsIgnoreCase("predicates")
							|| qName.equalsIgnoreCase("action") || qName.equalsIgnoreCase("and")) {
						line = "    )\r";
					}
					// A type without super is written alone.
					if (qName.equalsIgnoreCase("type")) {
						line = (type_super == null ? "" : " - " + tail(type_super)) + "\r";
					}
					if (qName.equalsIgnoreCase("t")) {
						line = " " + tail(value);
						b_t = false;
					}
					if (qName.equalsIgnoreCase("pred")) {
						// A predicate inside a not does not end its line; the not's ")\r" ends it.
						line = b_not ? ")" : ")\r";
					}
					if (qName.equalsIgnoreCase("param")) {
						// A param without a type, as inside a precondition or effect, writes only
						// its name.
						line = param_separator + tail(value) + (param_type == null ? "" : " - " + tail(param_type));
						param_separator = " ";
						b_param = false;
					}
					if (qName.equalsIgnoreCase("not")) {
						line = ")\r";
						b_not = false;
					}
					write(line);
				}

				// SAX may split one text node across several calls, so the pieces are joined and
				// written when the element closes.
				public void characters(char ch[],int start,int length)
						throws SAXException {

					// Text in any other element, such as a type's super or a pred's name, comes
					// from attributes instead.
					if (b_define_domain && (b_req || b_t || b_param))
					{
						value += new String(ch, start, length);
					}
				}

				private void write(String line) {
					try{
						writer.write(line);}
					catch(IOException e)  {
						e.printStackTrace();
					}
				}
			};

			saxParser.parse(directoryname+"/"+filename+".xml", handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs after a failed parse too, so partial output still reaches the file.
		try{
			writer.flush();
			writer.close();}
		catch(IOException e)  {
			e.printStackTrace();
		}
	}

	/**
	 * Names, types and values may carry an ontology prefix up to a '#': only what follows it is
	 * kept.
	 */
	static String tail(String name) {
		// "onto#Robot" gives "Robot". With no '#', indexOf is -1, so the whole name is kept. A
		// null name throws NullPointerException.
		return name.substring(name.indexOf('#') + 1);
	}

}
