<?xml version="1.0" encoding="UTF-8"?>
<!-- The "standard" report stylesheet (AdhocReportManagerBean.getStylesheet): a report's XML
     (report: title, summary items, columns, rows of cells) as XSL-FO for FOP to render to PDF. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:template match="/report">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="page" page-width="29.7cm" page-height="21cm" margin="1cm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="page">
        <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="9pt">
          <fo:block font-size="14pt" font-weight="bold" space-after="6pt"><xsl:value-of select="title"/></fo:block>
          <xsl:for-each select="summary/item"><fo:block><xsl:value-of select="."/></fo:block></xsl:for-each>
          <fo:table table-layout="fixed" width="100%" space-before="6pt">
            <fo:table-header>
              <fo:table-row font-weight="bold">
                <xsl:for-each select="columns/column">
                  <fo:table-cell border="0.5pt solid black" padding="2pt"><fo:block><xsl:value-of select="."/></fo:block></fo:table-cell>
                </xsl:for-each>
              </fo:table-row>
            </fo:table-header>
            <fo:table-body>
              <fo:table-row>
                <xsl:for-each select="columns/column"><fo:table-cell><fo:block/></fo:table-cell></xsl:for-each>
              </fo:table-row>
              <xsl:for-each select="rows/row">
                <fo:table-row>
                  <xsl:for-each select="cell">
                    <fo:table-cell border="0.5pt solid black" padding="2pt"><fo:block wrap-option="wrap"><xsl:value-of select="."/></fo:block></fo:table-cell>
                  </xsl:for-each>
                </fo:table-row>
              </xsl:for-each>
            </fo:table-body>
          </fo:table>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>
</xsl:stylesheet>
