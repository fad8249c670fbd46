/*
 * Supplies Brazilian Portuguese text for the installer's error and status messages as a fixed
 * table of keys and strings. Lookups go through the standard ResourceBundle machinery, which asks
 * getContents for the pairs and builds its own lookup table from them, so the class holds no other
 * state and needs no call order.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what lets ResourceBundle.getBundle pick this class for the Brazilian
 * Portuguese locale when the base name com.ibm.I10N.InstallMessages is requested, so renaming the
 * class or moving the package breaks that match; keys not found here are looked up in parent
 * bundles along the locale chain.
 */
public class InstallMessages_pt_BR extends ListResourceBundle
{
	/**
	 * Each inner array is a key followed by its message; a null key or value makes the bundle
	 * throw NullPointerException when it loads, and a repeated key keeps only the later message.
	 * Texts ending in a colon and a space read as a prefix with a return code written after them,
	 * while {0} is a MessageFormat placeholder that getString returns literally until the caller
	 * formats it with a log file or server name; \n splits those messages over two lines.
	 */
	static final Object[][] contents =
		{
			{
				"installITIM.err1",
				"Pelo menos um argumento é necessário: instalar, desinstalar, iniciar ou parar."},
			{
				"installITIM.err2",
				"Erro ao implementar o IBM Security Identity Manager com código de retorno: "},
			{
				"installITIM.err3",
				"Erro ao gerar configuração de plugin com código de retorno: "},
			{
				"installITIM.err4",
				"Erro ao iniciar o IBM Security Identity Manager com código de retorno: "},
			{
				"installITIM.err5",
				"Erro ao parar o IBM Security Identity Manager com código de retorno: "},
			{
				"installITIM.err6",
				"Desinstalação do Aplicativo IBM Security Identity Manager retornada com código de retorno: "},

			{
				"installITIM.err7",
				"Nome do Cluster de Fluxo de Trabalho do IBM Security Identity Manager desconhecido, \nou o nome do Cluster de Fluxo de Trabalho não está especificado: "},
			{
				"installITIM.err8",
				"Tempo limite atingido ao implementar o IBM Security Identity Manager.  Verifique."},
			{
				"installITIM.err9",
				"Tempo limite atingido ao remover o IBM Security Identity Manager.  Verifique."},
			{
				"installITIM.err10",
				"A implementação do aplicativo IBM Security Identity Manager no Websphere Application Server falhou.  \nExamine o arquivo de log {0} para obter mais informações."},
			{
				"installITIM.err11",
				"Ocorreram erros durante a remoção do IBM Security Identity Manager a partir do WebSphere Application Server.  \nExamine o arquivo de log {0} para obter mais informações."},
			{
				"installITIM.err12",
				"Erro ao implementar o IBM Eclipse Help Subsystem com código de retorno: "},
			{
				"installITIM.err13",
				"Tempo limite atingido ao implementar o IBM Eclipse Help Subsystem.  Verifique."},
			{
				"installITIM.err14",
				"Tempo limite atingido ao remover o IBM Eclipse Help Subsystem.  Verifique."},
			{
				"installITIM.err15",
				"Desinstalação do Aplicativo IBM Eclipse Help Subsystem retornada com código de retorno: "},
			{
				"startStopWAS.err1",
				"Dois argumentos são obrigatórios: start ou stop, e o nome do servidor."},
			{
				"startStopWAS.err2",
				"Erro ao iniciar o WebSphere Application Server {0} com código de retorno: "},
			{
				"startStopWAS.err3",
				"Erro ao parar o WebSphere Application Server {0} com código de retorno: "},
			{
				"startStopWAS.err4",
				"Tempo limite atingido ao iniciar o WebSphere Application Server {0}.  Verifique."},
			{
				"startStopWAS.err5",
				"Tempo limite atingido ao parar o WebSphere Application Server {0}.  Verifique."},
			{
				"startStopIHS.err1",
				"Erro ao iniciar o IBM HTTP Server com código de retorno: "},
			{
				"startStopIHS.err2",
				"Erro ao parar o IBM HTTP Server com código de retorno: "},				
			{
				"startStopIHS.err3",
				"Tempo limite atingido ao iniciar o IBM HTTP Server.  Verifique se o IBM HTTP Server foi iniciado."},	
			{
				"installAgentlessAdapters.auto.true",
				"Os adaptadores sem agente serão instalados.  Os perfis do adaptador estão sendo instalados automaticamente.  Consulte o Guia de Instalação e Configuração do IBM Security Identity Manager para as etapas manuais."},
			{
			    "installAgentlessAdapters.auto.false",
			    "Os adaptadores sem agente não serão instalados.  Os perfis do adaptador estão sendo instalados automaticamente.  Consulte o Guia de Instalação e Configuração do IBM Security Identity Manager para as etapas manuais."},
			{
			    "installAgentlessAdapters.upgrade.none",
			    "Os adaptadores sem agente e perfis não são atualizados aqui. Consulte o documento do Adaptador para obter instruções detalhadas."},
			{
			    "installSharedAccessModule.auto.true",
			    "O Módulo de Acesso Compartilhado será ativado. Consulte o Guia de Instalação e Configuração do IBM Security Identity Manager para as etapas manuais."},
			{
			    "installSharedAccessModule.auto.false",
                "O Módulo de Acesso Compartilhado não será ativado. Consulte o Guia de Instalação e Configuração do IBM Security Identity Manager para as etapas manuais."},
				};

	/**
	 * ListResourceBundle calls this when the bundle is first searched and fills its lookup table
	 * from the result.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the static array itself rather than a copy, so every instance of this bundle
		// shares the same pairs.
		return contents;
	}
}
