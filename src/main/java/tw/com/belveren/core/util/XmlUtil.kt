/*
 * Parses XML from a string or an input stream into a namespace-aware DOM Document. Each call
 * builds its own factory and builder, so no parser state is shared between calls.
 */
package tw.com.belveren.core.util

import java.io.IOException
import java.io.InputStream
import java.io.StringReader

import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import org.w3c.dom.Document
import org.xml.sax.InputSource
import org.xml.sax.SAXException

import tw.com.belveren.core.util.log.Logger

class XmlUtil {
    companion object {
        private val logger = Logger(XmlUtil::class.java.simpleName)

        @Throws(SAXException::class, IOException::class, ParserConfigurationException::class)
        fun parse(input: String): Document {
            val xmlDataStr: StringReader = StringReader(input)
            val docFactory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
            // Namespace awareness is off by default in DocumentBuilderFactory. Turning it on keeps
            // prefixes and namespace URIs resolved in the returned Document.
            docFactory.setNamespaceAware(true)
            val docBuilder: DocumentBuilder = docFactory.newDocumentBuilder()
            return docBuilder.parse(InputSource(xmlDataStr))
        }

        /**
         * Parse the xml provided as an InputStream, and return it as a Document
         */
        fun parse(input: InputStream): Document {
            val dbFactory = DocumentBuilderFactory.newInstance()
            dbFactory.setNamespaceAware(true)
            val dBuilder = dbFactory.newDocumentBuilder()
            // Read and parse errors reach the caller as SAXException or IOException, as in the
            // String overload, though only that overload declares them with @Throws.
            return dBuilder.parse(input)
        }
    }
}
