/*
 * Maps each telephone dialing prefix to a display name, and resolves numbers to entries either by
 * exact prefix or by the start of a full number. Both lookups scan the entries in declaration
 * order and return the first match. Neither codes nor names are unique: "+1", "+64", "+590" and
 * others belong to several entries, and names such as "Artsakh" repeat. The order of the constants
 * therefore decides which entry a lookup returns. `orderedValues` gives the same entries sorted by
 * name for display.
 */
package com.torsarel.precheck.steps.phone

/**
 * The constant names are country names run together without separators, which the IDE spell
 * checker would otherwise flag.
 */
@Suppress("SpellCheckingInspection")
enum class CountryCode(val country: String, val code: String) {

    AFGHANISTAN("Afghanistan", "+93"),
    ALAND("Åland", "+35818"),
    ALBANIA("Albania", "+355"),
    ALGERIA("Algeria", "+213"),
    AMERICANSAMOA("American Samoa", "+1684"),
    ANDORRA("Andorra", "+376"),
    ANGOLA("Angola", "+244"),
    ANGUILLA("Anguilla", "+1264"),
    ANTIGUAANDBARBUDA("Antigua and Barbuda", "+1268"),
    ARGENTINA("Argentina", "+54"),
    ARMENIA("Armenia", "+374"),
    ARTSAKH("Artsakh", "+37447"),
    ARTSAKH2("Artsakh", "+37497"),
    ARUBA("Aruba", "+297"),
    ASCENSION("Ascension", "+247"),
    AUSTRALIA("Australia", "+61"),
    AUSTRIA("Austria", "+43"),
    AZERBAIJAN("Azerbaijan", "+994"),
    BAHAMAS("Bahamas", "+1242"),
    BAHRAIN("Bahrain", "+973"),
    BANGLADESH("Bangladesh", "+880"),
    BARBADOS("Barbados", "+1246"),
    BARBUDA("Barbuda", "+1268"),
    BELARUS("Belarus", "+375"),
    BELGIUM("Belgium", "+32"),
    BELIZE("Belize", "+501"),
    BENIN("Benin", "+229"),
    BERMUDA("Bermuda", "+1441"),
    BHUTAN("Bhutan", "+975"),
    BOLIVIA("Bolivia", "+591"),
    BONAIRE("Bonaire", "+5997"),
    BOSNIAANDHERZEGOVINA("Bosnia and Herzegovina", "+387"),
    BOTSWANA("Botswana", "+267"),
    BRAZIL("Brazil", "+55"),
    BRITISHINDIANOCEANTERRITORY("British Indian Ocean Territory", "+246"),
    BRITISHVIRGINISLANDS("British Virgin Islands", "+1284"),
    BRUNEIDARUSSALAM("Brunei Darussalam", "+673"),
    BULGARIA("Bulgaria", "+359"),
    BURKINAFASO("Burkina Faso", "+226"),
    BURUNDI("Burundi", "+257"),
    CAPEVERDE("Cape Verde", "+238"),
    CAMBODIA("Cambodia", "+855"),
    CAMEROON("Cameroon", "+237"),
    /**
     * "+1" is shared with UNITEDSTATES, which is declared later, so `fromCodeString("+1")` returns
     * CANADA. `fromPhoneNumber` also returns CANADA for any "+1" number not claimed by the seven
     * "+1xxx" entries declared above this one. For example, "+13455551234" gives CANADA, not
     * CAYMANISLANDS.
     */
    CANADA("Canada", "+1"),
    CARIBBEANNETHERLANDS("Caribbean Netherlands", "+5993"),
    CARIBBEANNETHERLANDS1("Caribbean Netherlands", "+5994"),
    CARIBBEANNETHERLANDS2("Caribbean Netherlands", "+5997"),
    CAYMANISLANDS("Cayman Islands", "+1345"),
    CENTRALAFRICANREPUBLIC("Central African Republic", "+236"),
    CHAD("Chad", "+235"),
    /**
     * "+64" also belongs to NEWZEALAND and PITCAIRNISLANDS. This entry is declared first, so both
     * lookups return it for that prefix.
     */
    CHATHAMISLANDNEWZEALAND("Chatham Island, New Zealand", "+64"),
    CHILE("Chile", "+56"),
    CHINA("China", "+86"),
    CHRISTMASISLAND("Christmas Island", "+6189164"),
    COCOSKEELINGISLANDS("Cocos (Keeling) Islands", "+6189162"),
    COLOMBIA("Colombia", "+57"),
    COMOROS("Comoros", "+269"),
    CONGO("Congo", "+242"),
    CONGODEMOCRATICREPUBLICOFTHE("Democratic Republic of Congo", "+243"),
    COOKISLANDS("Cook Islands", "+682"),
    COSTARICA("Costa Rica", "+506"),
    IVORYCOAST("Ivory Coast", "+225"),
    CROATIA("Croatia", "+385"),
    CUBA("Cuba", "+53"),
    CURACO("Curaçao", "+5999"),
    CYPRUS("Cyprus", "+357"),
    CZECHREPUBLIC("Czech Republic", "+420"),
    DENMARK("Denmark", "+45"),
    DIEGOGARCIA("Diego Garcia", "+246"),
    DJIBOUTI("Djibouti", "+253"),
    DOMINICA("Dominica", "+1767"),
    DOMINICANREPUBLIC("Dominican Republic", "+1809"),
    DOMINICANREPUBLIC2("Dominican Republic", "+1829"),
    EASTERISLAND("Easter Island", "+56"),
    ECUADOR("Ecuador", "+593"),
    EGYPT("Egypt", "+20"),
    ELSALVADOR("El Salvador", "+503"),
    EQUATORIALGUINEA("Equatorial Guinea", "+240"),
    ERITREA("Eritrea", "+291"),
    ESTONIA("Estonia", "+372"),
    ESWATINI("Eswatini", "+268"),
    ETHIOPIA("Ethiopia", "+251"),
    FALKLANDISLANDS("Falkland Islands", "+500"),
    FAROEISLANDS("Faroe Islands", "+298"),
    FIJI("Fiji", "+679"),
    FINLAND("Finland", "+358"),
    FRANCE("France", "+33"),
    FRENCHANTILLES("French Antilles", "+596"),
    FRENCHGUIANA("French Guiana", "+594"),
    FRENCHPOLYNESIA("French Polynesia", "+689"),
    GABON("Gabon", "+241"),
    GAMBIA("Gambia", "+220"),
    GEORGIA("Georgia", "+995"),
    GERMANY("Germany", "+49"),
    GHANA("Ghana", "+233"),
    GIBRALTAR("Gibraltar", "+350"),
    GREECE("Greece", "+30"),
    GREENLAND("Greenland", "+299"),
    GRENADA("Grenada", "+1473"),
    GUADELOUPE("Guadeloupe", "+590"),
    GUAM("Guam", "+1671"),
    GUATEMALA("Guatemala", "+502"),
    GUINEA("Guinea", "+224"),
    GUINEABISSAU("Guinea-Bissau", "+245"),
    GUYANA("Guyana", "+592"),
    HAITI("Haiti", "+509"),
    HONDURAS("Honduras", "+504"),
    HONGKONG("Hong Kong", "+852"),
    HUNGARY("Hungary", "+36"),
    ICELAND("Iceland", "+354"),
    INDIA("India", "+91"),
    INDONESIA("Indonesia", "+62"),
    IRAN("Iran", "+98"),
    IRAQ("Iraq", "+964"),
    IRELAND("Ireland", "+353"),
    ISRAEL("Israel", "+972"),
    ITALY("Italy", "+39"),
    JAMAICA("Jamaica", "+1658"),
    JAMAICA2("Jamaica", "+1876"),
    JANMAYEN("Jan Mayen", "+4779"),
    JAPAN("Japan", "+81"),
    JORDAN("Jordan", "+962"),
    KAZAKHSTAN("Kazakhstan", "+997"),
    KENYA("Kenya", "+254"),
    KIRIBATI("Kiribati", "+686"),
    NORTHKOREA("North Korea", "+850"),
    SOUTHKOREA("South Korea", "+82"),
    KOSOVO("Kosovo", "+383"),
    KUWAIT("Kuwait", "+965"),
    KYRGYZSTAN("Kyrgyzstan", "+996"),
    LAOS("Laos", "+856"),
    LATVIA("Latvia", "+371"),
    LEBANON("Lebanon", "+961"),
    LESOTHO("Lesotho", "+266"),
    LIBERIA("Liberia", "+231"),
    LIBYA("Libya", "+218"),
    LIECHTENSTEIN("Liechtenstein", "+423"),
    LITHUANIA("Lithuania", "+370"),
    LUXEMBOURG("Luxembourg", "+352"),
    MACAU("Macau", "+853"),
    MADAGASCAR("Madagascar", "+261"),
    MALAWI("Malawi", "+265"),
    MALAYSIA("Malaysia", "+60"),
    MALDIVES("Maldives", "+960"),
    MALI("Mali", "+223"),
    MALTA("Malta", "+356"),
    MARSHALLISLANDS("Marshall Islands", "+692"),
    MARTINIQUE("Martinique", "+596"),
    MAURITANIA("Mauritania", "+222"),
    MAURITIUS("Mauritius", "+230"),
    MAYOTTE("Mayotte", "+262639"),
    MAYOTTE2("Mayotte", "+262269"),
    MEXICO("Mexico", "+52"),
    MICRONESIAFEDERATEDSTATESOF("Federated States of Micronesia", "+691"),
    MIDWAYISLANDUSA("Midway Island, USA", "+1808"),
    MOLDOVA("Moldova", "+373"),
    MONACO("Monaco", "+377"),
    MONGOLIA("Mongolia", "+976"),
    MONTENEGRO("Montenegro", "+382"),
    MONTSERRAT("Montserrat", "+1664"),
    MOROCCO("Morocco", "+212"),
    MOZAMBIQUE("Mozambique", "+258"),
    MYANMAR("Myanmar", "+95"),
    NAMIBIA("Namibia", "+264"),
    NAURU("Nauru", "+674"),
    NEPAL("Nepal", "+977"),
    NETHERLANDS("Netherlands", "+31"),
    NEVIS("Nevis", "+1869"),
    NEWCALEDONIA("New Caledonia", "+687"),
    NEWZEALAND("New Zealand", "+64"),
    NICARAGUA("Nicaragua", "+505"),
    NIGER("Niger", "+227"),
    NIGERIA("Nigeria", "+234"),
    NIUE("Niue", "+683"),
    NORFOLKISLAND("Norfolk Island", "+6723"),
    NORTHMACEDONIA("North Macedonia", "+389"),
    /**
     * This entry is declared before TURKEY ("+90"), so "+90392..." resolves here, while other
     * "+90" numbers fall through to TURKEY.
     */
    NORTHERNCYPRUS("Northern Cyprus", "+90392"),
    NORTHERNMARIANAISLANDS("Northern Mariana Islands", "+1670"),
    NORWAY("Norway", "+47"),
    OMAN("Oman", "+968"),
    PAKISTAN("Pakistan", "+92"),
    PALAU("Palau", "+680"),
    PALESTINESTATEOF("State of Palestine", "+970"),
    PANAMA("Panama", "+507"),
    PAPUANEWGUINEA("Papua New Guinea", "+675"),
    PARAGUAY("Paraguay", "+595"),
    PERU("Peru", "+51"),
    PHILIPPINES("Philippines", "+63"),
    PITCAIRNISLANDS("Pitcairn Islands", "+64"),
    POLAND("Poland", "+48"),
    PORTUGAL("Portugal", "+351"),
    PUERTORICO("Puerto Rico", "+1939"),
    PUERTORICO2("Puerto Rico", "+1787"),
    QATAR("Qatar", "+974"),
    REUNION("Réunion", "+262"),
    ROMANIA("Romania", "+40"),
    RUSSIA("Russia", "+7"),
    RWANDA("Rwanda", "+250"),
    SABA("Saba", "+5994"),
    SAINTBARTHELEMY("Saint Barthélemy", "+590"),
    SAINTHELENA("Saint Helena", "+290"),
    SAINTKITTSANDNEVIS("Saint Kitts and Nevis", "+1869"),
    SAINTLUCIA("Saint Lucia", "+1758"),
    SAINTMARTINFRANCE("Saint Martin (France)", "+590"),
    SAINTPIERREANDMIQUELON("Saint Pierre and Miquelon", "+508"),
    SAINTVINCENTANDTHEGRENADINES("Saint Vincent and the Grenadines", "+1784"),
    SAMOA("Samoa", "+685"),
    SANMARINO("San Marino", "+378"),
    SAOTOMEANDPRINCIPE("São Tomé and Príncipe", "+239"),
    SAUDIARABIA("Saudi Arabia", "+966"),
    SENEGAL("Senegal", "+221"),
    SERBIA("Serbia", "+381"),
    SEYCHELLES("Seychelles", "+248"),
    SIERRALEONE("Sierra Leone", "+232"),
    SINGAPORE("Singapore", "+65"),
    SINTEUSTATIUS("Sint Eustatius", "+5993"),
    SINTMAARTENNETHERLANDS("Sint Maarten (Netherlands)", "+1721"),
    SLOVAKIA("Slovakia", "+421"),
    SLOVENIA("Slovenia", "+386"),
    SOLOMONISLANDS("Solomon Islands", "+677"),
    SOMALIA("Somalia", "+252"),
    SOUTHAFRICA("South Africa", "+27"),
    SOUTHGEORGIAANDTHESOUTHSANDWICHISLANDS("S. Georgia and S. Sandwich Islands", "+500"),
    SOUTHOSSETIA("South Ossetia", "+99534"),
    SOUTHSUDAN("South Sudan", "+211"),
    SPAIN("Spain", "+34"),
    SRILANKA("Sri Lanka", "+94"),
    SUDAN("Sudan", "+249"),
    SURINAME("Suriname", "+597"),
    SVALBARD("Svalbard", "+4779"),
    SWEDEN("Sweden", "+46"),
    SWITZERLAND("Switzerland", "+41"),
    SYRIA("Syria", "+963"),
    TAIWAN("Taiwan", "+886"),
    TAJIKISTAN("Tajikistan", "+992"),
    TANZANIA("Tanzania", "+255"),
    THAILAND("Thailand", "+66"),
    EASTTIMORTIMORLESTE("East Timor", "+670"),
    TOGO("Togo", "+228"),
    TOKELAU("Tokelau", "+690"),
    TONGA("Tonga", "+676"),
    TRANSNISTRIA("Transnistria", "+3735"),
    TRANSNISTRIA2("Transnistria", "+3732"),
    TRINIDADANDTOBAGO("Trinidad and Tobago", "+1868"),
    TRISTANDACUNHA("Tristan da Cunha", "+2908"),
    TUNISIA("Tunisia", "+216"),
    TURKEY("Turkey", "+90"),
    TURKMENISTAN("Turkmenistan", "+993"),
    TURKSANDCAICOSISLANDS("Turks and Caicos Islands", "+1649"),
    TUVALU("Tuvalu", "+688"),
    UGANDA("Uganda", "+256"),
    UKRAINE("Ukraine", "+380"),
    UNITEDARABEMIRATES("United Arab Emirates", "+971"),
    UNITEDKINGDOM("United Kingdom", "+44"),
    UNITEDSTATES("United States", "+1"),
    URUGUAY("Uruguay", "+598"),
    USVIRGINISLANDS("US Virgin Islands", "+1340"),
    UZBEKISTAN("Uzbekistan", "+998"),
    VANUATU("Vanuatu", "+678"),
    /**
     * ITALY ("+39") is declared earlier and is a prefix of this code. As a result,
     * `fromPhoneNumber` returns ITALY for numbers starting "+390669", and only
     * `fromCodeString("+390669")` yields this entry.
     */
    VATICANCITYSTATEHOLYSEE("Vatican City", "+390669"),
    VENEZUELA("Venezuela", "+58"),
    VIETNAM("Vietnam", "+84"),
    WAKEISLANDUSA("Wake Island, USA", "+1808"),
    WALLISANDFUTUNA("Wallis and Futuna", "+681"),
    YEMEN("Yemen", "+967"),
    ZAMBIA("Zambia", "+260"),
    ZANZIBAR("Zanzibar", "+25524"),
    ZIMBABWE("Zimbabwe", "+263");

    /**
     * Renders the code first and the name in parentheses, e.g. CANADA gives "+1 (Canada)".
     */
    override fun toString(): String {
        return "$code ($country)"
    }

    companion object {
        /**
         * Exact string comparison against each code in declaration order. "1" without the plus
         * sign, or a code with spaces, finds nothing. An empty or unknown string returns null.
         * Where several entries share a code, the first declared one wins, e.g. "+590" gives
         * GUADELOUPE.
         */
        fun fromCodeString(s: String): CountryCode? {
            // `values()` builds a fresh array on each call, so every lookup copies the entries and
            // then scans them linearly.
            for (countryCode in values()) {
                if (countryCode.code == s) {
                    return countryCode
                }
            }
            return null
        }

        /**
         * Returns the first declared entry whose code is a prefix of `s`, not the entry with the
         * longest matching code. This is why placing longer codes before their shorter prefixes
         * matters. For example, ALAND ("+35818") is declared before FINLAND ("+358"): "+358181234"
         * gives ALAND, while "+358401234" skips ALAND and gives FINLAND. An empty string or one
         * without a leading "+" matches no code and returns null.
         */
        fun fromPhoneNumber(s: String): CountryCode? {
            for (countryCode in values()) {
                if (s.startsWith(countryCode.code)) {
                    return countryCode
                }
            }
            return null
        }

        /**
         * `sortedBy` is stable, so entries with the same name keep declaration order (ARTSAKH
         * before ARTSAKH2). Names compare by `String.compareTo`, i.e. by UTF-16 code units, so
         * accented leading letters sort after plain ones. "Åland" lands after "Zimbabwe", and "São
         * Tomé and Príncipe" after "Syria", because "ã" is greater than any ASCII letter. Capital
         * letters also sort before lowercase ones, so a case-insensitive order would need a
         * different comparator.
         */
        fun orderedValues() = values().sortedBy { it.country }
    }
}
