/*
 * Supplies Arabic text for 28 installer and server start/stop messages, keyed by strings such as
 * "installITIM.err2" or "startStopWAS.err4". ResourceBundle.getBundle selects this class from its
 * "_ar" suffix, and ListResourceBundle then reads the key/value table through getContents. Some
 * texts end in ": " so that a return code can be appended directly after them. Others hold a "{0}"
 * argument slot.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * The "_ar" suffix is what matches this bundle to an Arabic locale. The class needs a public
 * no-argument constructor, here the implicit one, because ResourceBundle creates the instance
 * reflectively.
 */
public class InstallMessages_ar extends ListResourceBundle {
	/**
	 * Each row is a {String key, value} pair. ListResourceBundle throws NullPointerException when
	 * it builds its lookup table if any key or value is null. A repeated key would silently
	 * overwrite the earlier row. A key not listed here falls back to a parent bundle, if one is
	 * chained, and otherwise getString throws MissingResourceException.
	 */
	final static Object[][] contents = {
		{ "installITIM.err1", "على الأقل مطلوب معامل واحد: تركيب أو الغاء تركيب أو بدء أو ايقاف." },

		{ "installITIM.err2", "خطأ في نشر IBM Security Identity Manager مع كود الخطأ: " },

		{ "installITIM.err3", "خطأ في تكوين توصيف البرنامج الاضافي مع كود الخطأ: " },

		{ "installITIM.err4", "خطأ ببدء IBM Security Identity Manager مع كود الخطأ: " },

		{ "installITIM.err5", "خطأ في ايقاف IBM Security Identity Manager مع كود الخطأ: " },

		{ "installITIM.err6", "تم ارجاع الغاء تركيب تطبيق IBM Security Identity Manager مع كود الخطأ: " },

		{ "installITIM.err7", "اسم نظام مجموعة IBM Security Identity Manager Workflow Cluster غير معروف، \nأو لم يتم تحديد اسم نظام مجموعة مسار العمل: " },

		{ "installITIM.err8", "تم انتهاء الوقت أثناء نشر IBM Security Identity Manager.  رجاء التحقق." },

		{ "installITIM.err9", "تم انتهاء الوقت أثناء ازالة IBM Security Identity Manager.  رجاء التحقق." },

		{ "installITIM.err10", "فشلت عملية نشر تطبيق IBM Security Identity Manager في وحدة خدمة Websphere Application Server.  \nرجاء التحقق من ملف السجل {0} لمزيد من المعلومات." },

		{ "installITIM.err11", "حدثت أخطاء أثناء ازالة IBM Security Identity Manager من وحدة خدمة تطبيقات WebSphere. \nرجاء التحقق من ملف السجل {0} لمزيد من المعلومات." },

		{ "installITIM.err12", "خطأ في بدء تشغيل IBM Eclipse Help Subsystem مع كود الخطأ: " },

		{ "installITIM.err13", "انتهاء وقت بدء تشغيل IBM Eclipse Help Subsystem.  رجاء التحقق." },

		{ "installITIM.err14", "انتهاء وقت ازالة IBM Eclipse Help Subsystem.  رجاء التحقق." },

		{ "installITIM.err15", "الغاء تركيب Application IBM Eclipse Help Subsystem أعطى كود الخطأ: " },

		{ "startStopWAS.err1", "يوجد معاملان مطلوبان: بدء أو ايقاف، واسم وحدة الخدمة." },

		{ "startStopWAS.err2", "خطأ في بدء WebSphere Application Server {0} مع كود الخطأ: " },

		{ "startStopWAS.err3", "خطأ في ايقاف WebSphere Application Server {0} مع كود الخطأ: " },

		{ "startStopWAS.err4", "انتهاء وقت بدء WebSphere Application Server {0}.  رجاء التحقق." },

		{ "startStopWAS.err5", "انتهاء وقت ايقاف WebSphere Application Server {0}.  رجاء التحقق." },

		{ "startStopIHS.err1", "خطأ في بدء IBM HTTP Server مع كود الخطأ: " },

		{ "startStopIHS.err2", "خطأ في ايقاف وحدة خدمة IBM HTTP Server مع كود الخطأ: " },

		{ "startStopIHS.err3", "انتهاء وقت تشغيل IBM HTTP Server.  رجاء التأكد من أنه تم تشغيل IBM HTTP Server." },

		{ "installAgentlessAdapters.auto.true", "سيتم تركيب موفقات بدون وسيط.  يتم تركيب ملف مواصفات الموفق آليا.  ارجع الى الدليل IBM Security Identity Manager Installation and Configuration Guide للتعرف على الخطوات اليدوية. " },

		{ "installAgentlessAdapters.auto.false", "لن يتم تركيب موفقات بدون وسيط.  يتم تركيب ملف مواصفات الموفق آليا.  ارجع الى الدليل IBM Security Identity Manager Installation and Configuration Guide للتعرف على الخطوات اليدوية." },

		{ "installAgentlessAdapters.upgrade.none", "لا يتم تطوير-نسخة موفقات وملفات مواصفات agentless هنا. ارجع الى وثيقة Adapter للتعليمات المفصلة." },

		{ "installSharedAccessModule.auto.true", "سيتم اتاحة وحدة برامج Shared Access Module. ارجع الى الدليل IBM Security Identity Manager Installation and Configuration Guide للتعرف على الخطوات اليدوية." },

		{ "installSharedAccessModule.auto.false", "لن يتم اتاحة وحدة برامج Shared Access Module. ارجع الى الدليل IBM Security Identity Manager Installation and Configuration Guide للتعرف على الخطوات اليدوية." },
	};

	/**
	 * Callers do not invoke this method directly. ListResourceBundle calls it when the first
	 * lookup is made, and it must return a non-null array.
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the same shared array on every call without copying it. The base class copies
		// the pairs into its own map once, so later lookups do not read this array again.
		return contents;
	}
}
