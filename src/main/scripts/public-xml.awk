# Writes values/public.xml from R.java: one <public> a constant, for every nested class but id,
# so that aapt gives each resource the id that R.java names.
BEGIN { print "<resources>" }
/static final class/ { type = $5 }
/static final int/ && type != "id" {
    sub(";", "", $7)
    printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", type, $5, $7
}
END { print "</resources>" }
