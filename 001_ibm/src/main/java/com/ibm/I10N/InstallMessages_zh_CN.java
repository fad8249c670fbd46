/*
 * Gives the installer its Simplified Chinese messages as a Java resource bundle, using the same
 * static key table and lazy ListResourceBundle lookup as the Turkish class.
 * ResourceBundle.getBundle selects it for the zh_CN locale by the suffix of its class name; a
 * request for a plain zh locale looks for InstallMessages_zh and the base name instead, not this
 * class.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * The key set matches InstallMessages_tr entry for entry, 28 keys in the same order; keep both in
 * step when adding or renaming a key, since callers look messages up by these exact strings.
 */
public class InstallMessages_zh_CN extends ListResourceBundle {
   static final Object[][] contents = {
      {"installITIM.err1", "\u81F3\u5C11\u9700\u8981\u4E00\u4E2A\u53C2\u6570\uFF1Ainstall\u3001uninstall\u3001start \u6216 stop\u3002"},
      {"installITIM.err2", "\u5728\u90E8\u7F72 IBM Security Manager \u65F6\u53D1\u751F\u9519\u8BEF\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A"},
      {"installITIM.err3", "\u5728\u751F\u6210\u63D2\u4EF6\u914D\u7F6E\u65F6\u53D1\u751F\u9519\u8BEF\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A "},
      {"installITIM.err4", "\u5728\u542F\u52A8 IBM Security Identity Manager \u65F6\u53D1\u751F\u9519\u8BEF\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A"},
      {"installITIM.err5", "\u5728\u505C\u6B62 IBM Security Identity Manager \u65F6\u53D1\u751F\u9519\u8BEF\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A"},
      {"installITIM.err6", "\u5378\u8F7D\u5E94\u7528\u7A0B\u5E8F IBM Security Identity Manager \u5DF2\u8FD4\u56DE\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A"},
      {"installITIM.err7","\u672A\u77E5\u7684 IBM Security Identity Manager \u5DE5\u4F5C\u6D41\u7A0B\u96C6\u7FA4\u540D\u79F0\uFF0C\n\u6216\u672A\u6307\u5B9A\u5DE5\u4F5C\u6D41\u7A0B\u96C6\u7FA4\u540D\u79F0\uFF1A"},
      {"installITIM.err8","\u5728\u90E8\u7F72 IBM Security Identity Manager \u65F6\u53D1\u751F\u8D85\u65F6\u3002\u8BF7\u68C0\u67E5\u3002"},
      {"installITIM.err9","\u5728\u9664\u53BB IBM Security Identity Manager \u65F6\u53D1\u751F\u8D85\u65F6\u3002\u8BF7\u68C0\u67E5\u3002"},
      {"installITIM.err10","\u5C06 IBM Security Identity Manager \u5E94\u7528\u7A0B\u5E8F\u90E8\u7F72\u5230 WebSphere Application Server \u4E0A\u65F6\u5931\u8D25\u3002\n\u8BF7\u68C0\u67E5\u65E5\u5FD7\u6587\u4EF6 {0} \u4EE5\u83B7\u53D6\u66F4\u591A\u4FE1\u606F\u3002"},
      {"installITIM.err11","\u4ECE WebSphere Application Server \u4E2D\u9664\u53BB IBM Security Identity Manager \u65F6\u53D1\u751F\u9519\u8BEF\u3002\n\u8BF7\u68C0\u67E5\u65E5\u5FD7\u6587\u4EF6 {0} \u4EE5\u83B7\u53D6\u66F4\u591A\u4FE1\u606F\u3002"},
      {"installITIM.err12","\u5728\u90E8\u7F72 IBM Eclipse Help Subsystem \u65F6\u53D1\u751F\u9519\u8BEF\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A "},
      {"installITIM.err13", "\u5728\u90E8\u7F72 IBM Eclipse Help Subsystem \u65F6\u53D1\u751F\u8D85\u65F6\u3002  \u8BF7\u68C0\u67E5\u3002"},
      {"installITIM.err14","\u5728\u9664\u53BB IBM Eclipse Help Subsystem \u65F6\u53D1\u751F\u8D85\u65F6\u3002  \u8BF7\u68C0\u67E5\u3002"},
      {"installITIM.err15","\u5378\u8F7D\u5E94\u7528\u7A0B\u5E8F IBM Eclipse Help Subsystem \u8FD4\u56DE\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A "},

	{"startStopWAS.err1", "\u6709\u4E24\u4E2A\u53C2\u6570\u662F\u5FC5\u9700\u7684\uFF1Astart \u6216 stop\uFF0C\u4EE5\u53CA\u670D\u52A1\u5668\u540D\u79F0\u3002"},
	{"startStopWAS.err2", "\u5728\u542F\u52A8 WebSphere Application Server {0} \u65F6\u53D1\u751F\u9519\u8BEF\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A "},
	{"startStopWAS.err3", "\u5728\u505C\u6B62 WebSphere Application Server {0} \u65F6\u53D1\u751F\u9519\u8BEF\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A "},
	{"startStopWAS.err4", "\u5728\u542F\u52A8 WebSphere Application Server {0} \u65F6\u53D1\u751F\u8D85\u65F6\u3002  \u8BF7\u68C0\u67E5\u3002"},
    {"startStopWAS.err5", "\u5728\u505C\u6B62 WebSphere Application Server {0} \u65F6\u53D1\u751F\u8D85\u65F6\u3002  \u8BF7\u68C0\u67E5\u3002"},
    {"startStopIHS.err1", "\u5728\u542F\u52A8 IBM HTTP Server \u65F6\u53D1\u751F\u9519\u8BEF\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A "},
    {"startStopIHS.err2", "\u5728\u505C\u6B62 IBM HTTP Server \u65F6\u53D1\u751F\u9519\u8BEF\uFF0C\u8FD4\u56DE\u7801\u4E3A\uFF1A "},
    {"startStopIHS.err3", "\u5728\u542F\u52A8 IBM HTTP Server \u65F6\u53D1\u751F\u8D85\u65F6\u3002  \u8BF7\u786E\u4FDD IBM HTTP Server \u5DF2\u542F\u52A8\u3002"},

      {"installAgentlessAdapters.auto.true", "\u5C06\u5B89\u88C5\u65E0\u4EE3\u7406\u7A0B\u5E8F\u7684\u9002\u914D\u5668\u3002  \u6B63\u5728\u81EA\u52A8\u5B89\u88C5\u9002\u914D\u5668\u6982\u8981\u6587\u4EF6\u3002  \u8BF7\u53C2\u9605 IBM Security Identity Manager Installation and Configuration Guide \u4EE5\u4E86\u89E3\u624B\u52A8\u6B65\u9AA4\u3002"},
      {"installAgentlessAdapters.auto.false", "\u5C06\u4E0D\u5B89\u88C5\u65E0\u4EE3\u7406\u7A0B\u5E8F\u7684\u9002\u914D\u5668\u3002  \u6B63\u5728\u81EA\u52A8\u5B89\u88C5\u9002\u914D\u5668\u6982\u8981\u6587\u4EF6\u3002  \u8BF7\u53C2\u9605 IBM Security Identity Manager Installation and Configuration Guide \u4EE5\u4E86\u89E3\u624B\u52A8\u6B65\u9AA4\u3002"},
      {"installAgentlessAdapters.upgrade.none", "\u6B64\u5904\u4E0D\u5347\u7EA7\u65E0\u4EE3\u7406\u7A0B\u5E8F\u9002\u914D\u5668\u548C\u6982\u8981\u6587\u4EF6\u3002 \u8BF7\u53C2\u9605\u201C\u9002\u914D\u5668\u201D\u6587\u6863\u4EE5\u83B7\u53D6\u8BE6\u7EC6\u6307\u793A\u4FE1\u606F\u3002"},
      
      {"installSharedAccessModule.auto.true", "\u5C06\u542F\u7528\u5171\u4EAB\u8BBF\u95EE\u6A21\u5757\u3002\u8BF7\u53C2\u9605 IBM Security Identity Manager Installation and Configuration Guide \u4EE5\u4E86\u89E3\u624B\u52A8\u6B65\u9AA4\u3002"},
      {"installSharedAccessModule.auto.false", "\u5C06\u4E0D\u4F1A\u542F\u7528\u5171\u4EAB\u8BBF\u95EE\u6A21\u5757\u3002\u8BF7\u53C2\u9605 IBM Security Identity Manager Installation and Configuration Guide \u4EE5\u4E86\u89E3\u624B\u52A8\u6B65\u9AA4\u3002"},
};

  /**
   * Called by ListResourceBundle once per bundle instance to build its lookup map. If a key were
   * listed twice, only the later value would be reachable, and a value that is not a String makes
   * getString throw ClassCastException.
   */
  public Object[][] getContents() {
    // The array goes out uncopied, so every instance of this class shares it, as does any code in
    // com.ibm.I10N, which can reach the package-private field directly.
    return contents;
  }
}
