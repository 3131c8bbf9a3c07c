/*
 * Converts an XML problem description into PDDL text by streaming it through a SAX parser and
 * writing output as each parse event arrives. Nothing is built in memory. The anonymous handler
 * keeps one boolean per level of the expected nesting, define_problem, objects/init/goal, and,
 * pred, param. These flags decide which start, end or text event writes which fragment. Opening
 * text is written on start events, names and values on character events, and closing parentheses
 * on end events. The output file is opened before parsing and flushed and closed after it. Every
 * line in the file ends with "\r", while the console echo uses "\n".
 */
package ProblemFile;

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
 * Converts a problem described in XML into PDDL text, written beside the XML file.
 */
public class ProblemPDDLXML2PDDL {
	/**
	 * Static, so the last value survives between calls and between instances. It is set from an
	 * object's "type" attribute and read when that object's text is written. An object element
	 * without that attribute reuses the type of the previous object.
	 */
	public static String objects_object_type;
	public static String objects_object_value;
	public static String init_pred_name;
	public static String goal_pred_name;
	public static String init_pred_param_value;
	public static String goal_pred_param_value;
	/**
	 * Writes <directoryname>/<filename>.pddl and reads <directoryname>/<filename>.xml. Only a
	 * failure to open the output file is thrown. Parse and write errors are printed and the method
	 * returns with a partial file.
	 */
	public void readProblemFile(String directoryname, String filename)  throws FileNotFoundException
	{
		// The output is opened first, so a missing directory throws before any parsing. An
		// existing file of that name is truncated.
		FileOutputStream fos = new FileOutputStream(directoryname+"/"+filename+".pddl");
		Writer writer = new BufferedWriter(new OutputStreamWriter(fos));

		try {

			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Turning off both external entity features stops the parser from fetching outside
			// content named by entity references in the XML.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();

			DefaultHandler handler = new DefaultHandler() {

				// Each flag is set when its element starts and cleared when it ends. Inner checks
				// also require every ancestor flag, so an element such as pred only counts when it
				// sits inside the right parents.
				boolean b_define_problem = false;
				boolean b_domain = false;
				boolean b_objects = false;
				boolean b_objects_object = false;
				boolean b_init = false;
				boolean b_init_and = false;
				boolean b_init_and_pred = false;
				boolean b_init_and_pred_param = false;
				boolean b_goal = false;
				boolean b_goal_and = false;
				boolean b_goal_and_pred = false;
				boolean b_goal_and_pred_param = false;

				public void startElement(String uri, String localName,String qName,
						Attributes attributes) throws SAXException {

					// The problem name written is fixed and does not depend on the XML content.
					// Element names are compared ignoring case, but attribute names further down
					// must match exactly.
					if (qName.equalsIgnoreCase("define_problem")) {
						System.out.println("define (problem kitting-problem)\n");
						try{
							writer.write("(define (problem kitting-problem)\r");}
						catch(IOException e) {
							e.printStackTrace();
						}
						b_define_problem = true;
					}
					if (b_define_problem && qName.equalsIgnoreCase("domain"))
					{
						b_domain = true;
					}
					if (b_define_problem && qName.equalsIgnoreCase("objects"))
					{
						System.out.println("    (:objects\n");
						try{
							writer.write("    (:objects\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}

						b_objects = true;
					}
					// Only the type attribute is taken here. The object's name arrives later
					// through characters() and is written together with this type.
					if (b_define_problem && b_objects && qName.equalsIgnoreCase("object"))
					{
						int i,len;
						len = attributes.getLength();
						for (i=0;i<len;i++){
							if(attributes.getQName(i).equals("type")){
								objects_object_type = attributes.getValue(i);
							}
						}

						b_objects_object = true;
					}
					// Opening "(:init" carries no closing part. That parenthesis comes from the
					// matching end event.
					if (b_define_problem && qName.equalsIgnoreCase("init"))
					{
						try{
							writer.write("\r    (:init\r");}
						catch(IOException e) {
							e.printStackTrace();
						}
						b_init = true;
					}
					if (b_define_problem && qName.equalsIgnoreCase("goal"))
					{
						try{
							writer.write("\r    (:goal\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}
						b_goal = true;
					}
					if (b_define_problem && b_init && qName.equalsIgnoreCase("and"))
					{
						b_init_and = true;
					}
					// The goal's "and" is written out as "(and" while the init "and" writes
					// nothing, so the two sections are shaped differently.
					if (b_define_problem && b_goal && qName.equalsIgnoreCase("and"))
					{
						try{
							writer.write("    (and\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}
						b_goal_and = true;
					}

					// For a pred whose name attribute is "kit#on", the code writes "    (on". The
					// line stays open so that params can be appended to it on the same line.
					if (b_define_problem && b_init && b_init_and && qName.equalsIgnoreCase("pred"))
					{
						int i,len;
						len = attributes.getLength();
						for (i=0;i<len;i++){
							if(attributes.getQName(i).equals("name")){
								init_pred_name = attributes.getValue(i);
								// keep only the part after '#', if any
								int indexsharp = init_pred_name.indexOf('#');
								if(indexsharp > -1) {
								    init_pred_name = init_pred_name.substring(indexsharp+1);
								}
								System.out.println("("+init_pred_name);
								try{
									writer.write("    ("+init_pred_name);}
								catch(IOException e)  {
									e.printStackTrace();
								}
							}
						}

						b_init_and_pred = true;
					}
					if (b_define_problem && b_goal && b_goal_and && qName.equalsIgnoreCase("pred"))
					{
						int i,len;
						len = attributes.getLength();
						for (i=0;i<len;i++){
							if(attributes.getQName(i).equals("name")){
								goal_pred_name = attributes.getValue(i);
								int indexsharp = goal_pred_name.indexOf('#');
								if(indexsharp > -1) {
								    goal_pred_name = goal_pred_name.substring(indexsharp+1);
								}						
								System.out.println("("+goal_pred_name);
								try{
									writer.write("    ("+goal_pred_name);}
								catch(IOException e)  {
									e.printStackTrace();
								}
							}
						}

						b_goal_and_pred = true;
					}

					// A param only counts inside a pred that is inside init/and, so stray param
					// elements produce no output.
					if (b_define_problem && b_init && b_init_and && b_init_and_pred && qName.equalsIgnoreCase("param"))
					{
						b_init_and_pred_param = true;
					}
					if (b_define_problem && b_goal && b_goal_and && b_goal_and_pred && qName.equalsIgnoreCase("param"))
					{
						b_goal_and_pred_param = true;
					}
				}

				public void endElement(String uri, String localName,
						String qName) throws SAXException {

					// Because every later check in this method also requires b_define_problem,
					// clearing it here means this end event triggers nothing else.
					if (qName.equalsIgnoreCase("define_problem"))
					{
						try{
							writer.write(")");}
						catch(IOException e)  {
							e.printStackTrace();
						}
						b_define_problem = false;
					}
					// The domain flag must be cleared, or any later text inside define_problem
					// would be written again as another "(:domain" line.
					if (b_define_problem && qName.equalsIgnoreCase("domain"))
					{
						b_domain = false;
					}
					if (b_define_problem && qName.equalsIgnoreCase("objects"))
					{
						try{
							writer.write("    )\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}
						b_objects = false;
					}
					if (b_define_problem && b_objects && qName.equalsIgnoreCase("object"))
					{
						b_objects_object = false;
					}
					if (b_define_problem && qName.equalsIgnoreCase("init"))
					{
						System.out.println("    )");
						try{
							writer.write("    )\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}
						b_init = false;
					}
					if (b_define_problem && qName.equalsIgnoreCase("goal"))
					{
						System.out.println("    )");
						try{
							writer.write("    )\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}
						b_goal = false;
					}
					// Ending the init "and" writes nothing, matching its start, which also wrote
					// nothing.
					if (b_define_problem && b_init && qName.equalsIgnoreCase("and"))
					{
						b_init_and = false;
					}
					if (b_define_problem && b_goal && qName.equalsIgnoreCase("and"))
					{
						try{
							writer.write("    )\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}
						b_goal_and = false;
					}
					// Closes the line opened at the pred start. For name "kit#on" with params
					// "a#b1" and "c", the full line is "    (on b1 c)\r".
					if (b_define_problem && b_init && b_init_and && qName.equalsIgnoreCase("pred"))
					{
						try{
							writer.write(")\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}
						b_init_and_pred = false;
					}
					if (b_define_problem && b_goal && b_goal_and && qName.equalsIgnoreCase("pred"))
					{
						try{
							writer.write(")\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}
						b_goal_and_pred = false;
					}
					if (b_define_problem && b_init && b_init_and && b_init_and_pred && qName.equalsIgnoreCase("param"))
					{
						b_init_and_pred_param = false;
					}
					if (b_define_problem && b_goal && b_goal_and && b_goal_and_pred && qName.equalsIgnoreCase("param"))
					{
						b_goal_and_pred_param = false;
					}
				}

				public void characters(char ch[],int start,int length)
						throws SAXException {

					// Text is written once per characters() call, exactly as delivered, with no
					// trimming.
					if (b_define_problem && b_domain)
					{
						System.out.println("    (:domain " + new String(ch, start, length) + ")");
						try{
							writer.write("    (:domain " + new String(ch, start, length)+")\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}
					}
					// For <object type="part">kit#part_a</object>, the line written is "
					// part_a - part".
					if (b_define_problem && b_objects && b_objects_object)
					{
						objects_object_value = new String(ch, start, length);
						int indexsharp = objects_object_value.indexOf('#');
						if(indexsharp > -1) {
						    objects_object_value = objects_object_value.substring(indexsharp+1);
						}						
						try{
							writer.write("      " + objects_object_value + " - " + objects_object_type + "\r");}
						catch(IOException e)  {
							e.printStackTrace();
						}
					}
					// Each param value is written with a leading space, after the same '#'
					// stripping used for names.
					if (b_define_problem && b_init && b_init_and && b_init_and_pred && b_init_and_pred_param)
					{
						init_pred_param_value = new String(ch, start, length);
						int indexsharp = init_pred_param_value.indexOf('#');
						if(indexsharp > -1) {
						    init_pred_param_value = init_pred_param_value.substring(indexsharp+1);
						}						
						try{
							writer.write(" " + init_pred_param_value);}
						catch(IOException e)  {
							e.printStackTrace();
						}
					}

					if (b_define_problem && b_goal && b_goal_and && b_goal_and_pred && b_goal_and_pred_param)
					{
						goal_pred_param_value = new String(ch, start, length);
						int indexsharp = goal_pred_param_value.indexOf('#');
						if(indexsharp > -1) {
						    goal_pred_param_value = goal_pred_param_value.substring(indexsharp+1);
						}						
						try{
							writer.write(" " + goal_pred_param_value);}
						catch(IOException e)  {
							e.printStackTrace();
						}
					}
				}
			};

			// The path string is handed to the parser as a URI. Any parse or handler exception
			// ends up in the catch below, leaving whatever was already written.
			saxParser.parse(directoryname+"/"+filename+".xml", handler);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The writer is flushed and closed after a failed parse too, so the partial file is kept.
		try{
			writer.flush();}
		catch(IOException e)  {
			e.printStackTrace();
		}
		try{
			writer.close();}
		catch(IOException e)  {
			e.printStackTrace();
		}
	}

}
