package tw.com.eldevan.www.familymark.jbunimini.location

/** The mini-program location module the host registers: the SDK's own, under the name the host imports. */
typealias UniLocationModule = com.dorriza.unimini.module.UniLocationModule
