// Stand-in for the collaboration platform's value objects (com.ibm.workplace.interfaces.value): a role's title and description in one locale.
package com.ibm.workplace.interfaces.value;

public class RoleDescriptorVo extends LanguageDescriptorVo {
}
