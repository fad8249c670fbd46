// Stands in for InstallAnywhere's InstallException, which a custom code action throws to fail its step.
package com.zerog.ia.api.pub;

public class InstallException extends Exception {
}
