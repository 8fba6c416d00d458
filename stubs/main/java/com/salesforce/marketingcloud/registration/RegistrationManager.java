// Stand-in for the Salesforce Marketing Cloud SDK registration (keeps the contact key locally).
package com.salesforce.marketingcloud.registration;

public class RegistrationManager {
    private String contactKey;
    public String getContactKey() { return contactKey; }
    public Editor edit() { return new Editor(); }

    public class Editor {
        private String key = contactKey;
        public Editor setContactKey(String key) { this.key = key; return this; }
        public boolean commit() { contactKey = key; return true; }
    }
}
